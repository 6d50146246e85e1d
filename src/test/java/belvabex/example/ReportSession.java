package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The report tests' run of the app (Driver): a first start with start/login.txt's settings, the
 * rows a test loads, the seller V01 logged in on route R01 (formenu1), then the report opened
 * through the menus (report()); as a supervisor, with the sync server stand-in. Screens go to
 * target/reports-test/<name>/.
 */
final class ReportSession {
    /** start/login.txt's settings; NroCancelacion 2, as the cancellation 0000000001 is loaded. */
    static final String SETTINGS = "('SvrIp','127.0.0.1'),('SvrPuerto','8080'),('SvrDsn','pedidos'),"
            + "('vendedor','V01'),('Clave','1234'),('RucVendedor','0912345678001'),('NomVendedor','Ana Vera'),"
            + "('EmpNombre','Distribuidora Belvabex'),('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),"
            + "('SmtpCorreo','ventas@example.com'),('SmtpClave','x'),('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),"
            + "('ParamCFinalCod','9999999999'),('ParamCFinalVal','200'),('ImpEmpresa','BELVABEX'),"
            + "('ImpDireccion','Av. Central 100'),('ParamDigitosModelo','4'),('EmpTipoContrib','1'),"
            + "('ParamValBloqueo','0'),('NroDevolucion','D10000001'),('NroCancelacion','2'),('NroActividad','1')";

    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    final Driver d;

    ReportSession(String name) {
        d = new Driver(new File("target/reports-test/" + name), new PrintStream(printed, true, UTF_8));
    }

    /** The person's actions; returns the screens they saw meanwhile (toasts and dialogs included). */
    String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    /** First start, SETTINGS plus extra (added or replaced), the SQL statements, then the login on R01. */
    void login(String extra, String... sql) throws Exception {
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK",
                "sql INSERT OR REPLACE INTO PARAMETROS VALUES " + SETTINGS + extra,
                "sql INSERT INTO DIRECCIONES (codigo, nro, sucursal, direccion, vendedor, ruta, dia_visita, activo) VALUES "
                        + "('000001', 1, 'Matriz', 'Av. Quito 12', 'V01', 'R01', '1111111', 0), "
                        + "('000002', 1, 'Matriz', 'Calle B 2', 'V01', 'R02', '1111111', 0)",
                "sql INSERT INTO CLIENTES (codigo, nombre, razonSocial, dias_plazo, anulado) VALUES "
                        + "('000001', 'ALFA', 'ALFA S.A.', 30, '0'), ('000002', 'BETA', 'BETA S.A.', 30, '0')");
        for (String s : sql)
            run("sql " + s);
        run("back", "answer Aceptar", "launch main", "pick spnruta R01", "type txtclavei 1234", "click btninicio");
    }

    /**
     * As login, with the seller V01 his own supervisor (Supervisor = vendedor), the company code set
     * and the app pointed at the sync server stand-in (started on start/reports-server.sql's rows).
     */
    void supervisor(wspedidos.SyncServer server, String... sql) throws Exception {
        login(",('Supervisor','V01'),('EmpCodigo','01'),('SvrPuerto','" + server.port() + "')", sql);
    }

    /** From formenu1 through Informes (formenureportes) to its button's report, then more; returns the screens. */
    String report(String button, String... more) throws Exception {
        List<String> lines = new ArrayList<String>(Arrays.asList("touch btnrep", "touch " + button));
        lines.addAll(Arrays.asList(more));
        return run(lines.toArray(new String[0]));
    }

    /** The shown view's text. */
    String text(String view) {
        View v = Driver.find(d.current().getWindow().getDecorView(), view);
        assertNotNull(view + " is not shown", v);
        return ((TextView) v).getText().toString();
    }

    /** The rows of the list named list, top to bottom (Driver.rows). */
    List<String> rows(String list) {
        return d.rows(list);
    }
}
