package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/**
 * A seller's session for the tests of the client, branch and route screens (Driver): the first
 * start of start/login.txt with the company code set (EmpCodigo; with none, the hidden company
 * codes, all "", match it), the admin's rows, then the login on a route (formenu1), from where the
 * menus lead. Screens go to out.
 */
class Visits {
    static final String SETTINGS = "sql INSERT OR REPLACE INTO PARAMETROS VALUES ('SvrIp','127.0.0.1'),('SvrPuerto','8080'),"
            + "('SvrDsn','pedidos'),('vendedor','V01'),('Clave','1234'),('RucVendedor','0912345678001'),"
            + "('NomVendedor','Ana Vera'),('EmpNombre','Distribuidora Belvabex'),('EmpDireccion','Av. Central 100'),"
            + "('EmpTelefono','042000000'),('SmtpCorreo','ventas@example.com'),('SmtpClave','x'),"
            + "('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),('ParamCFinalCod','9999999999'),('ParamCFinalVal','200'),"
            + "('ImpEmpresa','BELVABEX'),('ImpDireccion','Av. Central 100'),('ParamDigitosModelo','4'),"
            + "('EmpTipoContrib','1'),('ParamValBloqueo','0'),('NroDevolucion','D10000001'),('NroCancelacion','1'),"
            + "('NroActividad','1'),('EmpCodigo','01'),('NroCliente','010041')";

    final Driver d;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    Visits(String out) {
        d = new Driver(new File(out), new PrintStream(printed, true, UTF_8));
    }

    /** The person's actions; returns the screens they saw meanwhile (toasts, dialogs, sql rows). */
    String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    /**
     * First start, SETTINGS, the admin's statements (sql lines), a new start (granting the location
     * permission when main asks for it) and the login on route.
     */
    String login(String route, String... sql) throws Exception {
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK", SETTINGS);
        run(sql);
        if (run("back", "answer Aceptar", "launch main").contains("REQUEST_PERMISSIONS [android.permission.ACCESS_FINE_LOCATION]"))
            run("grant android.permission.ACCESS_FINE_LOCATION");
        return run("pick spnruta " + route, "type txtclavei 1234", "click btninicio");
    }

    /** From formenu1 through Ventas (formenuventas) to Iniciar venta (forminiciarventa); returns the screens. */
    String sale() throws Exception {
        return run("touch btntrans", "touch btniniciarventaov");
    }

    /** A CLIENTES row (21 values): ruc 09<codigo>001, group G1, list L1, type T1, estado '0'. */
    static String client(String codigo, String nombre, double limite, int indCredito) {
        return String.format("('%s','%s','09%s001','%s','T1','1980-01-01','G1',30,'L1',%s,%d,'','','','','0','1',0,'0','0',0)",
                codigo, nombre, codigo, nombre, limite, indCredito);
    }

    /** A DIRECCIONES row (22 values) of seller V01 in Guayas, at sequence seq of route ruta. */
    static String branch(String codigo, int nro, String sucursal, String ruta, int seq, String lat, String lon) {
        return String.format("('%s',%d,'%s','593','09','0901','01','0101','CALLE %s %d','042000000','b%s@example.com',"
                + "'Z1','S1','%s','%s','V01','%s',%d,'1111111',%d,0,0)", codigo, nro, sucursal, codigo, nro, codigo, lat,
                lon, ruta, seq, seq);
    }

    static String insert(String table, String... rows) {
        return "sql INSERT INTO " + table + " VALUES " + String.join(", ", rows);
    }

    /** The shown view of that name in the current activity. */
    View view(String name) {
        View v = Driver.find(d.current().getWindow().getDecorView(), name);
        if (v == null)
            throw new AssertionError(name + " is not shown");
        return v;
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    String activity() {
        return d.current().getClass().getSimpleName();
    }

    /** The rows of the list named list, top to bottom (Driver.rows). */
    List<String> rows(String list) {
        return d.rows(list);
    }
}
