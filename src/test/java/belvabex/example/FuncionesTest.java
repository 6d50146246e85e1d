/*
 * Tests classfunciones' data methods by calling them directly on the app's local database, the way
 * the screens call them. Each test gets a fresh Driver whose printed output goes into a buffer, so
 * run() returns only what its own steps print. A test loads rows with `sql` steps, calls one or
 * more methods, and reads the result back from static fields of main, formenuventas,
 * formenucancelaciones or formdetallefac, or with another `sql` query. Dates are built as offsets
 * from TODAY, so rows are due, overdue or current in the same way on any day the suite runs.
 */
package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.objects.collections.List;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * classfunciones' data jobs, called as the screens call them (an instance initialized with the
 * module's BA), on rows the admin loads with `sql` steps: the app set up as in start/login.txt
 * (settings, main reopened: PARAMETROS read, dates as yyyy-MM-dd), the client 000011 ALFA branch
 * 1 being visited. Screens go to target/funciones-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class FuncionesTest {
    /**
     * One `sql` step holding every parameter row the app reads at start. fresh() runs it between
     * the first-run dialogs and the second launch of main, so main reopens with these values
     * loaded. parametersAreCountedInsertedUpdatedAndRead relies on EmpCodigo '01' arriving in
     * main._v_paramnroempresa.
     */
    private static final String SETTINGS = "sql INSERT INTO PARAMETROS VALUES ('SvrIp','127.0.0.1'),('SvrPuerto','8080'),"
            + "('SvrDsn','pedidos'),('vendedor','V01'),('Clave','1234'),('RucVendedor','0912345678001'),"
            + "('NomVendedor','Ana Vera'),('EmpCodigo','01'),('EmpNombre','Distribuidora Belvabex'),"
            + "('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),('SmtpCorreo','ventas@example.com'),"
            + "('SmtpClave','x'),('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),('ParamCFinalCod','9999999999'),"
            + "('ParamCFinalVal','200'),('ImpEmpresa','BELVABEX'),('ImpDireccion','Av. Central 100'),"
            + "('ParamDigitosModelo','4'),('EmpTipoContrib','1'),('ParamValBloqueo','0'),('NroDevolucion','D10000001'),"
            + "('NroCancelacion','1'),('NroActividad','1')";
    /**
     * The client that fresh() makes current through main._v_cliactiv "000011".
     * theActiveBranchOfTheCurrentClientIsLoaded expects these columns back, for example limite 500
     * read as "500.0" and dias_plazo 30 as "30".
     */
    private static final String ALFA = "sql INSERT INTO CLIENTES (codigo, nombre, ruc, tipoNegocio, grupo, dias_plazo, "
            + "lista_precios, limite, indCredito, estado, tipoContrib, porcDesc) VALUES "
            + "('000011', 'ALFA', '0911111111001', 'TIENDA', 'G1', 30, 'L1', 500, 1, '0', '2', 5)";
    /**
     * Read once when the class loads; day() builds every relative date from this one value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Gives the running method's name, so each test writes its screens to its own directory.
     */
    @Rule
    public final TestName test = new TestName();
    /**
     * Collects everything the Driver prints; run() clears it before each batch of steps.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Driver d;
    private classfunciones f;

    @Before
    public void fresh() throws Exception {
        // The PrintStream flushes on every write and encodes as UTF-8, so accented output such as
        // "Código" reaches the buffer whole.
        d = new Driver(new File("target/funciones-test/" + test.getMethodName()), new PrintStream(printed, true, UTF_8));
        // The order matters: the app is launched, storage is granted and the two OK dialogs are
        // closed, the settings are inserted, main is left with back and Aceptar, and the second
        // launch makes main read PARAMETROS.
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK", SETTINGS,
                "back", "answer Aceptar", "launch main");
        // Initialized with main.processBA, the BA of the main launched just above, so these lines
        // must stay after run().
        f = new classfunciones();
        f._initialize(main.processBA);
        // The classfunciones methods read the current client and branch from these static fields;
        // every test visits 000011 branch 1 unless it changes them.
        main._v_cliactiv = "000011";
        main._v_sucactiv = "1";
    }

    /**
     * Returns only the output of these steps; an `sql SELECT` step prints one line per row, such
     * as "sql: ImpQR |  0 \n".
     */
    private String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        return printed.toString(UTF_8);
    }

    /**
     * day(-10) is ten days before TODAY, written as yyyy-MM-dd, the date format the app is set to.
     */
    private static String day(int fromToday) {
        return TODAY.plusDays(fromToday).toString();
    }

    /**
     * Copies a B4A List into Java strings by casting each element to T and formatting it with row;
     * a wrong T throws ClassCastException inside apply.
     */
    private static <T> java.util.List<String> rows(List list, Function<T, String> row) {
        java.util.List<String> r = new ArrayList<String>();
        for (int i = 0; i < list.getSize(); i++)
            r.add(row.apply((T) list.Get(i)));
        return r;
    }

    @Test
    public void parametersAreCountedInsertedUpdatedAndRead() throws Exception {
        // _existeparametro counts rows with that code: 0 before the insert and 1 after it.
        assertEquals(0, f._existeparametro("ImpQR"));
        f._insertarparametro("ImpQR", "1");
        f._insertarparametro("Stock", " 2.0 ");
        assertEquals(1, f._existeparametro("ImpQR"));
        // Takes the value first and the code second, the reverse of _insertarparametro.
        f._actualizarparametro(" 0 ", "ImpQR");
        f._cargarparametros();
        // The stored " 0 " loads trimmed as "0" and " 2.0 " as the number 2, while the SELECT
        // below shows that the table keeps both values with their spaces.
        assertEquals("0", main._v_paramqrimp);
        assertEquals(2, main._v_paramstock);
        assertEquals("01", main._v_paramnroempresa);
        assertThat(run("sql SELECT codigo, valor FROM PARAMETROS WHERE codigo IN ('ImpQR', 'Stock')"),
                containsString("sql: ImpQR |  0 \nsql: Stock |  2.0 \n"));
    }

    @Test
    public void theSellersRoutesAreListedOnceEachInOrderWithoutBlanks() throws Exception {
        // V01 has R03 on two clients, R01 once and a blank route; V02 has R00. The expected [R01,
        // R03] shows that duplicates, blanks and other sellers' routes are dropped and the rest
        // sorted.
        run("sql INSERT INTO DIRECCIONES (codigo, nro, vendedor, ruta, activo) VALUES ('000011', 1, 'V01', 'R03', 0), "
                + "('000011', 2, 'V01', 'R01', 0), ('000012', 1, 'V01', 'R03', 0), ('000013', 1, 'V01', '', 0), "
                + "('000014', 1, 'V02', 'R00', 0)");
        // A stale entry added first; its absence from the result shows that the spinner is cleared
        // before loading.
        main.mostCurrent._spnruta.Add("VIEJA");
        f._cargarrutas("V01", main.mostCurrent._spnruta);
        assertThat(d.screen(), containsString("spnruta Spinner \"R01\" of [R01, R03]"));
    }

    @Test
    public void theActiveBranchOfTheCurrentClientIsLoaded() throws Exception {
        // A seven-character visit-day mask with '1' at the index held by main._v_dia, so branch 1
        // is visited today and _v_diavisita comes out "1".
        char[] mask = "0000000".toCharArray();
        mask[Integer.parseInt(main._v_dia)] = '1';
        // The address is stored with outer spaces and is expected back as "CALLE A 1", so it is
        // trimmed on load.
        run(ALFA, "sql INSERT INTO DIRECCIONES (codigo, nro, sucursal, direccion, telefono, correo, dia_visita, activo) "
                + "VALUES ('000011', 1, 'MATRIZ', ' CALLE A 1 ', '042111111', 'alfa@example.com', '" + new String(mask) + "', 1), "
                + "('000011', 2, 'NORTE', 'CALLE B 2', '042222222', 'norte@example.com', '1', 0)");
        f._cargardatoscliente();
        assertEquals(Arrays.asList("ALFA", "CALLE A 1", "0911111111001", "30", "L1", "G1", "500.0", "1", "alfa@example.com",
                "TIENDA", "2", "1", "0"), Arrays.asList(main._v_nomcliente, main._v_nomsucursal, main._v_ruccli,
                "" + main._v_diasplazo, main._v_lstprecio, main._v_codgrupocliente, "" + main._v_vallimitec,
                "" + main._v_indcredito, main._v_correocli, main._v_tiponegocio, main._v_tipocontrib, main._v_diavisita,
                main._v_estadocli));
        // Branch 2 is not the active one: nothing changes; once active, its one-character mask reads as "0".
        main._v_sucactiv = "2";
        // The current branch is now 2, but branch 2 is inactive, so the earlier values stay.
        f._cargardatoscliente();
        assertEquals("CALLE A 1", main._v_nomsucursal);
        run("sql UPDATE DIRECCIONES SET activo = 1 WHERE nro = 2");
        // Once branch 2 is active it loads, with its own address and its one-character mask.
        f._cargardatoscliente();
        assertEquals("CALLE B 2 0", main._v_nomsucursal + " " + main._v_diavisita);
    }

    @Test
    public void receivablesSubtractCancellationsAndEstimatedWithholdings() throws Exception {
        // porcentaje_retenciones holds the row for contributor type '2': 30 % of IVA and 1 % of
        // renta, the rates the invoice comments below use.
        run("sql INSERT INTO porcentaje_retenciones VALUES ('2', 30, 1)",
                "sql INSERT INTO FACTURAS_PENDIENTES VALUES "
                        // not due: 112 - IVA retention 12 x 30 % - renta (112 - 12) x 1 % = 107.4
                        + "('000011', 'FC', '0000000001', '1', '001-001-000000001', '" + day(-10) + "', '" + day(20) + "', 'FACTURA', 112, 12, 112), "
                        // overdue, withholding already paid: 50 - cancellation 1 (20) = 30
                        + "('000011', 'FC', '0000000002', '1', '001-001-000000002', '" + day(-40) + "', '" + day(-10) + "', 'FACTURA', 50, 0, 50), "
                        // a protested cheque is overdue whatever its date: 10 - 10 x 1 % = 9.9
                        + "('000011', 'DG', '0000000003', '1', '', '" + day(-5) + "', '" + day(30) + "', 'PROTESTADO CH 123', 10, 0, 10), "
                        + "('000099', 'FC', '0000000004', '1', '', '" + day(-40) + "', '" + day(-10) + "', 'FACTURA', 80, 0, 80)",
                "sql INSERT INTO FACTURAS_PENDIENTES_ABONOS VALUES ('FC', '0000000002', '1', '" + day(-3) + "', 'RETENCION 001', 2), "
                        + "('FC', '0000000002', '1', '" + day(-2) + "', 'ABONO AC3', 10)",
                // cancellation 2 was voided (-3); 3 is booked already as the abono "AC3"
                "sql INSERT INTO CANCELACION_ENCABEZADO VALUES ('1', '000011', '1', '" + day(-1) + "', '0'), "
                        + "('2', '000011', '1', '" + day(-1) + "', '-3'), ('3', '000011', '1', '" + day(-2) + "', '1')",
                "sql INSERT INTO CANCELACION_DETALLE (numero_cancelacion, tipo_docum, docum, pago, valor_cancelacion) VALUES "
                        + "('1', 'FC', '0000000002', '1', 20), ('2', 'FC', '0000000002', '1', 5), ('3', 'FC', '0000000002', '1', 10)");
        // Selects the '2' row of porcentaje_retenciones for the estimated withholdings.
        main._v_tipocontrib = "2";
        f._carterapendiente("000011");
        // Pending 107.4 is only the not-due invoice. Overdue 39.9 is 30 + 9.9. Client 000099's 80
        // never counts.
        assertEquals("107.4 39.9 2", main._v_valpendiente + " " + main._v_valvencido + " " + main._v_indvencido);
        // Only cancellation 1's 20 counts: 2 is voided and 3 is already booked as an abono.
        assertEquals(20.0, f._valorcancelado("FC", "0000000002", "1"), 0);

        // Fills formenucancelaciones: type, number and payment spaced into fixed columns, both
        // dates, the printed number, and the estimated retentions of 112 with 12 IVA: 12 × 30 % =
        // 3.6 and (112 − 12) × 1 % = 1.
        f._documentocancelar("FC", "0000000001", "1", "112");
        assertEquals(Arrays.asList("FC  0000000001        1", day(-10) + " / " + day(20), "001-001-000000001", "3.6", "1"),
                Arrays.asList(formenucancelaciones._v_detdoc, formenucancelaciones._v_fechas, formenucancelaciones._v_nro,
                        formenucancelaciones._v_valretiva, formenucancelaciones._v_valrenta));
        // Invoice 2 has a 'RETENCION 001' abono, so no withholding is estimated and both read 0.
        f._documentocancelar("FC", "0000000002", "1", "30");
        assertEquals("0 0", formenucancelaciones._v_valretiva + " " + formenucancelaciones._v_valrenta);
    }

    @Test
    public void todaysOrdersTotalLeavesOutInvoicedOnes() throws Exception {
        // Orders 1 and 2 are today's for 000011, order 3 is from yesterday and order 4 belongs to
        // another client. The invoice's nro_pedido '0000002' is the tail of order 0010010000002,
        // and the expected 10 shows that order 2 is treated as invoiced and left out.
        run("sql INSERT INTO PEDIDO_ENCABEZADO (nro_pedido, fecha, cliente, sucursal, total) VALUES "
                        + "('0010010000001', '" + day(0) + "', '000011', '1', 10), ('0010010000002', '" + day(0) + "', '000011', '1', 5), "
                        + "('0010010000003', '" + day(-1) + "', '000011', '1', 7), ('0010010000004', '" + day(0) + "', '000012', '1', 9)",
                "sql INSERT INTO FACTURA_ENCABEZADO (tipo_docum, docum, nro_pedido) VALUES ('FC', '0000000009', '0000002')");
        assertEquals(10.0, f._totalpedidosdia(), 0);
    }

    @Test
    public void invoiceHeaderAndLinesFillTheDetailScreen() throws Exception {
        run(ALFA, "sql INSERT INTO ARTICULOS (codigo, nombre) VALUES ('A1', 'CAFE 250G'), ('A2', 'AZUCAR 1KG')",
                "sql INSERT INTO FACTURA_ENCABEZADO VALUES ('FC', '0000000123', '001-001-000000123', '2024-05-02', '000011', "
                        + "'0010010000001', 1.5, 2, 28.5, 3.42, 33.92)",
                "sql INSERT INTO FACTURA_DETALLE VALUES ('FC', '0000000123', 1, 'A1', 3, 10, 5, 12), "
                        + "('FC', '0000000123', 2, 'A2', 1, 2, 0, 0)");
        f._encabezadofactura("FC", "0000000123");
        f._detallefactura("FC", "0000000123");
        // The client name ALFA is looked up from CLIENTES by the header's client code.
        assertEquals("001-001-000000123 2024-05-02 000011 ALFA 1.5 2 28.5 3.42 33.92", String.join(" ",
                formdetallefac._v_nrofactura, formdetallefac._v_fecha, formdetallefac._v_codcliente,
                formdetallefac._v_nomcliente, formdetallefac._v_descuento, formdetallefac._v_base0,
                formdetallefac._v_base12, formdetallefac._v_iva, formdetallefac._v_total));
        assertEquals(Arrays.asList("1 A1 CAFE 250G 3 x 10 -5% 1.5 = 28.5", "2 A2 AZUCAR 1KG 1 x 2 -0% 0 = 2"),
                rows(formdetallefac._v_lstdetalle, (main._detpedido l) -> l.division + " " + l.codigo + " " + l.detalle + " "
                        + l.cantidad + " x " + l.punitario + " -" + l.descporc + "% " + l.descuento + " = " + l.ptotal));
        // No such invoice: the amounts read 0.00, the rest is left as it was.
        f._encabezadofactura("FC", "0000000999");
        // Only the amounts are reset to "0.00"; nrofactura keeps the value of the invoice read
        // before.
        assertEquals("001-001-000000123 0.00 0.00", formdetallefac._v_nrofactura + " " + formdetallefac._v_total
                + " " + formdetallefac._v_iva);
    }

    @Test
    public void promotions10To16AreTodaysActiveOnesForTheClientsGroup() throws Exception {
        main._v_codgrupocliente = "G1";
        String y = day(-1), t = day(1);
        // Each _cargarpromosNN loads the promotions of its tipo_promo that are active, whose date
        // range holds today, and whose group is '0' or the client's G1. X10 ended yesterday, Y10
        // is inactive and Z10 is for G2, so all three are left out. P15 runs only today and still
        // loads, so both bounds are inclusive.
        run("sql INSERT INTO ARTICULOS (codigo, nombre, grupo, subgrupo) VALUES ('A1', 'CAFE', 'BEBIDAS', 'CALIENTES'), "
                        + "('A2', 'TE FRIO', 'BEBIDAS', 'FRIAS')",
                "sql INSERT INTO PROMOCION_ENCABEZADO (numero, descripcion, tipo_promo, fecha_desde, fecha_hasta, estado) VALUES "
                        + "('P10', ' CAFE X12 ', 10, '" + y + "', '" + t + "', 1), ('P11', 'TE X6', 11, '" + y + "', '" + t + "', 1), "
                        + "('P15', 'CAFE X24', 15, '" + day(0) + "', '" + day(0) + "', 1), ('P16', 'TE X3', 16, '" + y + "', '" + t + "', 1), "
                        + "('X10', 'VENCIDA', 10, '" + day(-9) + "', '" + y + "', 1), ('Y10', 'INACTIVA', 10, '" + y + "', '" + t + "', 0), "
                        + "('Z10', 'OTRO GRUPO', 10, '" + y + "', '" + t + "', 1)",
                "sql INSERT INTO PROMOCION_DETALLEART (numero, codigo_art, cantidad) VALUES ('P10', 'A1', 12), ('P11', 'A2', 6), "
                        + "('P15', 'A1', 24), ('P16', 'A2', 3), ('X10', 'A1', 1), ('Y10', 'A1', 1), ('Z10', 'A1', 1)",
                "sql INSERT INTO PROMOCION_GRUPO VALUES ('P10', '0'), ('P11', 'G1'), ('P15', '0'), ('P16', 'G1'), ('X10', '0'), "
                        + "('Y10', '0'), ('Z10', 'G2')");
        f._cargarpromos10();
        f._cargarpromos11();
        f._cargarpromos15();
        f._cargarpromos16();
        // Grupo1 and Grupo2 come from the article's grupo and subgrupo. The expected rows show the
        // subgroup filled only for types 11 and 16, and the description trimmed.
        Function<formenuventas._detpromogrupo, String> row = p -> p.Numero + " " + p.Descripcion + " " + p.Cantidad + " "
                + p.Grupo1 + "/" + p.Grupo2 + " " + p.FDesde + ".." + p.FHasta;
        assertEquals(Arrays.asList("P10 CAFE X12 12 BEBIDAS/ " + y + ".." + t), rows(formenuventas._lstpromos10, row));
        assertEquals(Arrays.asList("P11 TE X6 6 BEBIDAS/FRIAS " + y + ".." + t), rows(formenuventas._lstpromos11, row));
        assertEquals(Arrays.asList("P15 CAFE X24 24 BEBIDAS/ " + day(0) + ".." + day(0)), rows(formenuventas._lstpromos15, row));
        assertEquals(Arrays.asList("P16 TE X3 3 BEBIDAS/FRIAS " + y + ".." + t), rows(formenuventas._lstpromos16, row));
    }

    @Test
    public void thePromotionByAmountAndItsGiftArticles() throws Exception {
        main._v_codgrupocliente = "G1";
        run("sql INSERT INTO ARTICULOS (codigo, nombre) VALUES ('A1', 'CAFE'), ('A2', 'TAZA'), ('A3', 'CUCHARA')",
                "sql INSERT INTO PROMOCION_ENCABEZADO (numero, descripcion, tipo_promo, fecha_desde, fecha_hasta, estado) VALUES "
                        + "('P05', 'COMPRA 100 GANA', 5, '" + day(-1) + "', '" + day(1) + "', 1)",
                "sql INSERT INTO PROMOCION_DETALLEART (numero, codigo_art, cantidad) VALUES ('P05', 'A1', 100)",
                "sql INSERT INTO promocion_detallePromo (numero, codigo_promo, cantidad) VALUES ('P05', 'A2', 2), ('P05', 'A3', 1)",
                "sql INSERT INTO PROMOCION_GRUPO VALUES ('P05', 'G1')");
        Function<formenuventas._detpromon, String> row = p -> p.cod + " " + p.nompro + " " + p.canti;
        // Loads the client group's promotion by amount: its number, its description and a total of
        // 100.0 taken from the detail quantity, plus the gift articles with their names from
        // promocion_detallePromo.
        f._cargarpromomonto();
        assertEquals("P05 COMPRA 100 GANA 100.0", formenuventas._v_promomontonumero + " "
                + formenuventas._v_promomontodescripcion + " " + formenuventas._v_promomontototal);
        assertEquals(Arrays.asList("A2 TAZA 2", "A3 CUCHARA 1"), rows(formenuventas._lstpromomonto, row));
        assertEquals(Arrays.asList("A2 TAZA 2", "A3 CUCHARA 1"), rows(f._articulospromo("P05"), row));
        // Another client group: no promotion by amount.
        main._v_codgrupocliente = "G2";
        // With no promotion for G2, the number is emptied, the total reset to 0.0 and the gift
        // list cleared.
        f._cargarpromomonto();
        assertEquals("|0.0|0", formenuventas._v_promomontonumero + "|" + formenuventas._v_promomontototal + "|"
                + formenuventas._lstpromomonto.getSize());
    }

    @Test
    public void articlePriceIsThatOfThePriceList() throws Exception {
        run("sql INSERT INTO PRECIOS_ARTICULOS (cod_articulo, cod_listaprecios, precio) VALUES ('A1', 'L1', 2.5), ('A1', 'L2', 3)");
        // The price comes from the row for that list and article; with no row, as for L3, the
        // result is 0.
        assertEquals("2.5 3 0", f._precioarticulo("L1", "A1") + " " + f._precioarticulo("L2", "A1") + " "
                + f._precioarticulo("L3", "A1"));
    }

    @Test
    public void activitiesAreRecordedUpdatedListedAndTheOpenOnesTold() throws Exception {
        run(ALFA, "sql INSERT INTO DIRECCIONES (codigo, nro, direccion) VALUES ('000011', 1, 'CALLE A 1')",
                "sql INSERT INTO novedades VALUES ('N1', ' COBRO '), ('N2', 'RECLAMO')");
        // Insert arguments: number, novelty code, text, state, and confirmation date, blank while
        // open.
        f._insertaractividad("AC01", "N1", "Cobrar la factura 2", "0", "");
        f._insertaractividad("AC02", "N2", "Cambio de producto", "0", "");
        // Closes AC02 with new text, state 1 and today's confirmation date.
        f._actualizaractividad("AC02", "N2", "Producto cambiado", "1", day(0));
        f._cargaractividades();
        Function<main._detactividades, String> row = a -> String.join(" ", a.strNumero, a.strNomCli, a.strNomDir,
                a.strFecha, a.strNovedad, a.strTexto, a.strEstado, a.strFechaConfir, a.strVendedor);
        // Each row joins the client name and branch address and the trimmed novelty name, takes
        // today's date, and takes V01 as seller from PARAMETROS; AC01's blank confirmation date
        // leaves two spaces.
        assertEquals(Arrays.asList("AC01 ALFA CALLE A 1 " + day(0) + " COBRO Cobrar la factura 2 0  V01",
                "AC02 ALFA CALLE A 1 " + day(0) + " RECLAMO Producto cambiado 1 " + day(0) + " V01"),
                rows(main._lstactividades, row));
        // The hour is set at insert time, so it is read back from the loaded row rather than
        // predicted.
        String hora = ((main._detactividades) main._lstactividades.Get(0)).strHora;
        // Only open activities, in state 0, go into the text: closed AC02 is left out. Each one is
        // a "- date hour novelty" line with the text indented below it.
        assertEquals("\n\n- " + day(0) + " " + hora + " COBRO\n   Cobrar la factura 2", f._actividadespendientes("000011", "1"));
        f._eliminaractividad("AC01");
        assertEquals("", f._actividadespendientes("000011", "1"));

        f._cargarnovedades();
        // Novelty names load trimmed, as ' COBRO ' shows.
        assertEquals(Arrays.asList("N1 COBRO", "N2 RECLAMO"),
                rows(main._lstnovedades, (formenuventas._detgrupossub n) -> n.vGrupo + " " + n.nombre));
    }

    @Test
    public void aVisitIsRecorded() throws Exception {
        // The arguments are stored as given: client, branch, date, hour, latitude, longitude,
        // description and state 1.
        f._insertarvisita("000011", "1", day(0), "10:15:00", "-2.17", "-79.92", "Cliente cerrado", 1);
        assertThat(run("sql SELECT codigo_cliente, sucursal, fecha, hora, latitud, longitud, descripcion, estado FROM VISITAS"),
                containsString("sql: 000011 | 1 | " + day(0) + " | 10:15:00 | -2.17 | -79.92 | Cliente cerrado | 1\n"));
    }

    @Test
    public void theModelImageIsTheLastFileWithTheSameModelDigits() throws Exception {
        // Files are made in the images directory from the parameters. With ParamDigitosModelo 4,
        // "ABCD0001" is matched on "ABCD": AB, ABCE and the non-jpg X.j do not match, and of
        // ABCD-2.jpg and ABCD.jpg the result is the base name "ABCD".
        File dir = new File(main._v_paramrutaimagenes);
        for (String n : new String[] {"AB.jpg", "ABCD-2.jpg", "ABCD.jpg", "ABCE.jpg", "X.j"})
            new File(dir, n).createNewFile();
        f._imagenarticulo("ABCD0001");
        assertEquals("ABCD", formenuventas._v_imgarticulo);
        // When no file matches, the image field is set to "" rather than keeping "ABCD".
        f._imagenarticulo("ZZZZ0001");
        assertEquals("", formenuventas._v_imgarticulo);
    }

    @Test
    public void groupIndicatorTellsWhetherTheOrderIsAllOfTheGroup() throws Exception {
        // main._lstdetpedido is static, so this test relies on it starting empty.
        assertEquals(0, f._validargrupoind()); // no ParamGrupoInd
        run("sql INSERT INTO PARAMETROS VALUES ('ParamGrupoInd', 'G1')");
        f._cargarparametros();
        assertEquals(0, f._validargrupoind()); // empty order
        // The result is 2 while every line is in G1 and drops to 1 once a G2 line joins.
        String[] groups = {"G1", "G1", "G2"};
        int[] expected = {2, 2, 1};
        for (int i = 0; i < groups.length; i++) {
            main._detpedido line = new main._detpedido();
            line.codGrupo1 = groups[i];
            main._lstdetpedido.Add(line);
            assertEquals(expected[i], f._validargrupoind());
        }
    }

    @Test
    public void textNumberAndDateHelpers() throws Exception {
        // The last argument chooses alignment: 1 trims and pads on the right (" CAFE " gives "CAFE
        // "), 0 pads on the left, and a value already 6 wide stays as it is.
        assertEquals("[CAFE  ][  5.00][ABCDEF]", "[" + f._formatearcampo(" CAFE ", 6, 1) + "][" + f._formatearcampo("5.00", 6, 0)
                + "][" + f._formatearcampo("ABCDEF", 6, 1) + "]");
        // The tab becomes a space, the newline "/", and '#' and 'º' spaces, while 'ñ' is kept.
        assertEquals("Año 5 Peña/calle 3   ", f._limpiartexto("Año\t5 Peña\ncalle 3 #º"));
        // Pads with zeros to the width; a longer value is returned unchanged.
        assertEquals("00045 123456", f._rellenarceros("45", 5) + " " + f._rellenarceros("123456", 5));
        // Positive for past dates and negative for future ones.
        assertEquals("3 -2", f._diastranscurridos(day(-3)) + " " + f._diastranscurridos(day(2)));
        LocalDate end = TODAY.withDayOfMonth(TODAY.lengthOfMonth());
        // The expected count is the Monday-to-Friday days from today to the month's last day, both
        // included; with an empty start, _diaslaborables counts from today.
        long weekdays = TODAY.datesUntil(end.plusDays(1))
                .filter(x -> x.getDayOfWeek() != DayOfWeek.SATURDAY && x.getDayOfWeek() != DayOfWeek.SUNDAY).count();
        assertEquals(weekdays, f._diaslaborables("", end.toString()));
    }
}
