package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TestName;

/**
 * The start that the returns and payments tests share (start/returns.txt, start/payments.txt): a
 * first start whose admin wrote the settings (mail to the SMTP sink on 127.0.0.1:2525, IVA 12 %,
 * the next return number 050000041, a 5 % early-payment discount) and client ALFA's rows: branch
 * 1 on route R01 with its mail address, soaps A001 (IVA, a barcode) and A002 on price list L1,
 * invoices 0000001234 (two lines; two instalments of 56, the first with two earlier payments) and
 * 0000001240. The seller logs in on R01 and starts ALFA's visit (Ventas, Iniciar venta, ALFA): the
 * sales menu loads ALFA. Screens go to target/<class>/<test>/.
 */
abstract class Seller {
    static final String SETTINGS = "('SvrIp','127.0.0.1'),('SvrPuerto','8080'),('SvrDsn','pedidos'),('vendedor','V01'),"
            + "('Clave','1234'),('RucVendedor','0912345678001'),('NomVendedor','Ana Vera'),"
            + "('EmpNombre','Distribuidora Belvabex'),('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),"
            + "('SmtpCorreo','ventas@example.com'),('SmtpClave','x'),('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),"
            + "('SmtpSsl','0'),('ParamCFinalCod','9999999999'),('ParamCFinalVal','200'),('ImpEmpresa','BELVABEX'),"
            + "('ImpDireccion','Av. Central 100'),('ParamDigitosModelo','4'),('EmpTipoContrib','1'),('ParamValBloqueo','0'),"
            + "('ParamPorcIva','12'),('ParamPorcDescPP','5'),('NroDevolucion','050000041'),('NroCancelacion','1'),"
            + "('NroActividad','1')";
    static final String[] ROWS = {
        "sql INSERT INTO CLIENTES VALUES ('000001','ALFA','0911111111001','ALFA S.A.','TIENDA','1980-01-01','G1',30,'L1',1000,0,"
                + "'','','','','0','1',0,'0','0',0)",
        "sql INSERT INTO DIRECCIONES VALUES ('000001',1,'MATRIZ','593','09','0901','01','0101','CALLE A 1','042111111',"
                + "'alfa@example.com','Z1','S1','','','V01','R01',1,'1111111',1,0,0)",
        "sql INSERT INTO ARTICULOS VALUES ('A001','JABON AZUL','7861234567890','LIMPIEZA','JABONES','UN','UN',1,'1',100,0,0),"
                + "('A002','JABON BLANCO','7861234567906','LIMPIEZA','JABONES','UN','UN',1,'0',100,0,0)",
        "sql INSERT INTO PRECIOS_ARTICULOS VALUES ('A001','L1',2.5,0,''),('A002','L1',1.2,0,'')",
        "sql INSERT INTO FACTURA_ENCABEZADO VALUES ('FC','0000001234','001-001-000001234','2024-05-02','000001','P1',0,0,100,12,112),"
                + "('FC','0000001240','001-001-000001240','2024-05-09','000001','P2',0,50,0,0,50)",
        "sql INSERT INTO FACTURA_DETALLE VALUES ('FC','0000001234',1,'A001',4,2.5,10,1.08),('FC','0000001234',2,'A002',40,1.2,0,0)",
        "sql INSERT INTO FACTURAS_PENDIENTES VALUES ('000001','FC','0000001234','001','001-001-000001234','2024-05-02',"
                + "'2024-06-01','Cuota 1',56,6,36),('000001','FC','0000001234','002','001-001-000001234','2024-05-02',"
                + "'2024-07-01','Cuota 2',56,6,56),('000001','FC','0000001240','001','001-001-000001240','2024-05-09',"
                + "'2024-06-08','Cuota 1',50,0,50)",
        "sql INSERT INTO FACTURAS_PENDIENTES_ABONOS VALUES ('FC','0000001234','001','2024-05-10','Efectivo',12.5),"
                + "('FC','0000001234','001','2024-05-20','Cheque',7.5)",
    };
    /** A line of a return by article: the scanner reads the blue soap's barcode (quantity 1), Agregar. */
    static final String[] SCAN_BLUE = {"click btnbarras", "scan 7861234567890", "click btnagregarap"};

    @Rule
    public final TestName test = new TestName();
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    Driver d;

    /** More settings for this class ("" or ",('code','value')..."). */
    String settings() {
        return "";
    }

    @Before
    public void start() throws Exception {
        d = new Driver(new File("target/" + getClass().getSimpleName() + "/" + test.getMethodName()),
                new PrintStream(printed, true, UTF_8));
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK",
                "sql INSERT INTO PARAMETROS VALUES " + SETTINGS + settings());
        run(ROWS);
        run("back", "answer Aceptar", "launch main", "pick spnruta R01", "type txtclavei 1234", "click btninicio", "touch btntrans",
                "touch btniniciarventaov", "pick cvclientes ALFA");
        if (activity().equals("forminiciarventa"))
            run("answer Aceptar"); // ALFA's closed credit (a seller of TipoUsuario 2 is not told)
    }

    /** From the sales menu or the returns menu: a new return, then more actions; the screens from the new return on. */
    String newReturn(String... more) throws Exception {
        if (!activity().equals("formenudev"))
            run("touch btndevoluciones");
        List<String> lines = new ArrayList<String>(Arrays.asList("click btnuevadev"));
        lines.addAll(Arrays.asList(more));
        return run(lines.toArray(new String[0]));
    }

    /** The person's actions; returns the screens they saw meanwhile (toasts and dialogs included). */
    String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    /** The rows of a query on the app's database, each as "a | b | ...". */
    List<String> rows(String select) throws Exception {
        List<String> rows = new ArrayList<String>();
        for (String line : run("sql " + select).split("\n"))
            if (line.startsWith("sql: "))
                rows.add(line.substring(5));
        return rows.subList(1, rows.size());
    }

    String activity() {
        return d.current().getClass().getSimpleName();
    }
}
