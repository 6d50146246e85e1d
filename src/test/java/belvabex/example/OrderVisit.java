package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A seller's visit for the order screens' tests, as a person starts it: first start, the admin's
 * settings and rows (sql), login, formenu1's Ventas, the client's visit from forminiciarventa; the
 * menus lead on (newOrder, again). Screens go to target/orders/<test>/.
 */
final class OrderVisit {
    /** start/login.txt's settings, a company code, IVA 12 %, orders, at most 5 lines, BEBIDAS (G02) kept apart. */
    static final String SETTINGS = "('SvrIp','127.0.0.1'),('SvrPuerto','8080'),('SvrDsn','pedidos'),('vendedor','V01'),"
            + "('Clave','1234'),('RucVendedor','0912345678001'),('NomVendedor','Ana Vera'),('EmpNombre','Distribuidora Belvabex'),"
            + "('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),('SmtpCorreo','ventas@example.com'),('SmtpClave','x'),"
            + "('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),('ParamCFinalCod','9999999999'),('ParamCFinalVal','200'),"
            + "('ImpEmpresa','BELVABEX'),('ImpDireccion','Av. Central 100'),('ParamDigitosModelo','4'),('EmpTipoContrib','1'),"
            + "('ParamValBloqueo','0'),('NroDevolucion','D10000001'),('NroCancelacion','1'),('NroActividad','1'),('EmpCodigo','01'),"
            + "('ParamPorcIva','12'),('Proceso','0'),('SerieFac','000000'),('ParamItemsPedido','5'),('ParamGrupoInd','G02')";
    /** ALFA (route R01) and the final consumer; ALFA owes 150, ordered 50 today and paid 20. */
    static final String[] CLIENTS = {
        "sql INSERT INTO CLIENTES VALUES ('000001','ALFA','0911111111001','ALFA','1','','GC1',30,'L1',1000,1,'','','','','0','1',0,'0','0',0),"
            + "('9999999999','CONSUMIDOR FINAL','9999999999999','CONSUMIDOR FINAL','1','','GC1',0,'L1',0,0,'','','','','0','1',0,'0','0',0)",
        "sql INSERT INTO DIRECCIONES (codigo, nro, sucursal, direccion, telefono, correo, latitud, longitud, vendedor, ruta, secuencia,"
            + " dia_visita, secuencia_ent, activo) VALUES ('000001', 1, 'MATRIZ', 'CALLE A 1', '', '', '', '', 'V01', 'R01', 1, '1111111', 1, 0),"
            + " ('9999999999', 1, 'MATRIZ', 'S/N', '', '', '', '', 'V01', 'R09', 1, '1111111', 1, 0)",
        "sql INSERT INTO FACTURAS_PENDIENTES VALUES ('000001','FC','F001','1','001-001-0000001','2026-01-10','2026-02-09','',150,0,150)",
        "sql INSERT INTO PEDIDO_ENCABEZADO VALUES ('0000001',date('now','localtime'),'000001','1','ALFA','','0',50)",
        "sql INSERT INTO CANCELACION_ENCABEZADO VALUES ('1','000001','1','2026-01-20','0')",
        "sql INSERT INTO CANCELACION_DETALLE VALUES ('1','FC','F001','1',20,0,0)"};
    /**
     * Ten groups (BEBIDAS with two subgroups), articles (stock − pedidos shown), their prices under the
     * clients' list L1 (formenuventas loads it: main._v_lstprecio), pictures of a group, a promotion,
     * an article and a model.
     */
    static final String[] CATALOGUE = {
        "sql INSERT INTO GRUPO_ARTICULOS VALUES ('G01','ABARROTES','GENERAL'),('G02','BEBIDAS','GASEOSAS'),('G02','BEBIDAS','AGUAS'),"
            + "('G03','CONFITES','GENERAL'),('G04','DETERGENTES','GENERAL'),('G05','ENLATADOS','GENERAL'),('G06','FIDEOS','GENERAL'),"
            + "('G07','GALLETAS','DULCES'),('G08','HARINAS','GENERAL'),('G09','LACTEOS','LECHES'),('G10','PAPELERIA','GENERAL')",
        "sql INSERT INTO ARTICULOS VALUES ('A001','COLA','7861000000011','BEBIDAS','GASEOSAS','UND','CAJ',12,'1',100,4,0),"
            + "('A002','AGUA','7861000000028','BEBIDAS','AGUAS','UND','CAJ',6,'0',50,0,0),"
            + "('A003','LECHE','7861000000035','LACTEOS','LECHES','UND','CAJ',12,'0',5,1,0),"
            + "('A004','GALLETA','7861000000042','GALLETAS','DULCES','UND','PAQ',10,'1',30,0,0),"
            + "('A005','VASO','7861000000059','BEBIDAS','GASEOSAS','UND','UND',1,'0',1,0,0),"
            + "('CAM1-01','LISA','7863000000011','PAPELERIA','GENERAL','UND','UND',1,'1',3,0,0),"
            + "('CAM1-02','LISA M','7863000000028','PAPELERIA','GENERAL','UND','UND',1,'1',3,0,0),"
            + "('CAM2-01','RAYAS','7863000000035','PAPELERIA','GENERAL','UND','UND',1,'1',3,0,0)",
        "sql INSERT INTO ARTICULOS WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 16) SELECT printf('B%03d', i),"
            + " printf('GALLETA SURTIDA %02d', i), printf('78620000%05d', i), 'GALLETAS', 'DULCES', 'UND', 'PAQ', 10, '1', 20, 0, 0 FROM n",
        "sql INSERT INTO PRECIOS_ARTICULOS VALUES ('A001','L1',0.5,10,''),('A002','L1',0.8,0,''),('A003','L1',1.1,5,''),"
            + "('A004','L1',0.25,0,''),('A005','L1',0,0,''),('CAM1-01','L1',9.9,0,''),('CAM2-01','L1',10.5,0,'')",
        "image G02.jpg", "image P002.jpg", "image A001.jpg", "image CAM2.jpg"};
    /**
     * Seven active promotions of types other than 4, for every client group ('0'), and three left out.
     * P002 (type 19): division 1 two of COLA/GALLETA, division 2 one of AGUA/LECHE, a VASO given (1
     * in stock) per promotion; P001 (type 18, by box): one of COLA/AGUA.
     */
    static final String[] PROMOTIONS = {
        "sql INSERT INTO PROMOCION_ENCABEZADO VALUES ('P001','COMBO CAJAS',18,'2020-01-01','2099-12-31',1,1),"
            + "('P002','COMBO COLA GALLETA',19,'2020-01-01','2099-12-31',1,1),('P003','DESCUENTO COLA',1,'2020-01-01','2099-12-31',1,1),"
            + "('P004','PROMO LECHE',5,'2020-01-01','2099-12-31',1,1),('P005','PROMO MONTO',4,'2020-01-01','2099-12-31',1,1),"
            + "('P006','PROMO TIPO 3',3,'2020-01-01','2099-12-31',1,1),('P007','VENCIDA',19,'2020-01-01','2020-12-31',1,1),"
            + "('P008','INACTIVA',19,'2020-01-01','2099-12-31',0,1),('P009','COMBO AGUA',19,'2020-01-01','2099-12-31',1,1),"
            + "('P010','COMBO LECHE',19,'2020-01-01','2099-12-31',1,1)",
        "sql INSERT INTO PROMOCION_GRUPO SELECT numero, '0' FROM PROMOCION_ENCABEZADO",
        "sql INSERT INTO PROMOCION_DETALLEART VALUES ('P002','A001',2,1),('P002','A004',2,1),('P002','A002',1,2),('P002','A003',1,2),"
            + "('P001','A001',1,1),('P001','A002',1,1),('P009','A002',1,1)",
        "sql INSERT INTO promocion_detallePromo VALUES ('P002','A005',1,'UND')"};

    final Driver d;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    OrderVisit(String test) {
        d = new Driver(new File("target/orders/" + test), new PrintStream(printed, true, UTF_8));
    }

    /**
     * First start; SETTINGS (extra ones replace theirs), CLIENTS and the given rows; login, Ventas and
     * the visit of client (its row in forminiciarventa): formenuventas shows.
     */
    OrderVisit start(String client, String[] rows, String... settings) throws Exception {
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK",
                "sql INSERT OR REPLACE INTO PARAMETROS VALUES " + SETTINGS + (settings.length > 0 ? "," : "") + String.join(",", settings));
        d.run(Arrays.asList(CLIENTS));
        d.run(Arrays.asList(rows));
        run("back", "answer Aceptar", "launch main", "type txtclavei 1234", "click btninicio", "touch btntrans",
                "touch btniniciarventaov", "pick cvclientes " + client, "answer Aceptar");
        return this;
    }

    /** From formenuventas: Pedidos, Nuevo pedido (formenupedidos), then the given actions; returns what they showed. */
    String newOrder(String... then) throws Exception {
        run("touch btnpedidosov", "touch btnnuevopedido");
        return run(then);
    }

    /** main again (the visit left inactive first, as main's start needs), login and Ventas: formenuventas. */
    String again() throws Exception {
        return run("sql UPDATE DIRECCIONES SET activo = 0", "launch main", "type txtclavei 1234", "click btninicio", "touch btntrans");
    }

    /** The rows of the given sets, in order. */
    static String[] all(String[]... parts) {
        List<String> all = new ArrayList<String>();
        for (String[] p : parts)
            all.addAll(Arrays.asList(p));
        return all.toArray(new String[0]);
    }

    /** The person's actions; returns the screens seen meanwhile (toasts and dialogs included). */
    String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    String screen() {
        return d.screen();
    }

    String activity() {
        return d.current().getClass().getSimpleName();
    }

    /** The texts of the shown list rows' first labels under the view named list, top to bottom. */
    List<String> rows(String list) {
        List<String> rows = new ArrayList<String>();
        ViewGroup items = (ViewGroup) ((ViewGroup) ((ViewGroup) view(list)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++)
            rows.add(((TextView) ((ViewGroup) items.getChildAt(i)).getChildAt(0)).getText().toString().trim());
        return rows;
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** The width of the picture an ImageView shows (the placeholders: 16; the asset noimg.jpg: 64). */
    int picture(String name) {
        return ((BitmapDrawable) ((ImageView) view(name)).getDrawable()).getBitmap().getWidth();
    }

    View view(String name) {
        return d.view(name);
    }
}
