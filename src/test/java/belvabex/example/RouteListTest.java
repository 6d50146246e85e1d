package belvabex.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The route list is one list (main._listrutas): the sequence that formeditarsucursal writes is the
 * one formrutas reads back. A seller, on a first start set up as in start/login.txt plus a route
 * R01 with three clients, opens formrutas (formenu1's Rutas), picks R01, opens ALFA's branch,
 * types sequence 25 and saves: formrutas comes back with ALFA between BETA (20) and GAMA (30).
 * Screens go to target/route-list/screens.txt.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class RouteListTest {
    private static final String PARAMETROS = "sql INSERT INTO PARAMETROS VALUES ('SvrIp','127.0.0.1'),"
            + "('SvrPuerto','8080'),('SvrDsn','pedidos'),('vendedor','V01'),('Clave','1234'),"
            + "('RucVendedor','0912345678001'),('NomVendedor','Ana Vera'),('EmpNombre','Distribuidora Belvabex'),"
            + "('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),('SmtpCorreo','ventas@example.com'),"
            + "('SmtpClave','x'),('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),('ParamCFinalCod','9999999999'),"
            + "('ParamCFinalVal','200'),('ImpEmpresa','BELVABEX'),('ImpDireccion','Av. Central 100'),"
            + "('ParamDigitosModelo','4'),('EmpTipoContrib','1'),('ParamValBloqueo','0'),"
            + "('NroDevolucion','D10000001'),('NroCancelacion','1'),('NroActividad','1')";
    private static final String CLIENTES = "sql INSERT INTO CLIENTES (codigo, nombre, ruc, estado) VALUES "
            + "('000001', 'ALFA', '0911111111001', '0'), ('000002', 'BETA', '0922222222001', '0'), "
            + "('000003', 'GAMA', '0933333333001', '0')";
    /** Every column that formrutas and formeditarsucursal read (they trim or parse them: no NULLs). */
    private static final String DIRECCIONES = "sql INSERT INTO DIRECCIONES (codigo, nro, sucursal, direccion, "
            + "telefono, correo, latitud, longitud, vendedor, ruta, secuencia, dia_visita, secuencia_ent, activo) VALUES "
            + "('000001', 1, 'MATRIZ', 'CALLE A 1', '042111111', 'alfa@example.com', '', '', 'V01', 'R01', 1, '1', 1, 0), "
            + "('000002', 1, 'MATRIZ', 'CALLE B 2', '042222222', 'beta@example.com', '', '', 'V01', 'R01', 2, '1', 2, 0), "
            + "('000003', 1, 'MATRIZ', 'CALLE C 3', '042333333', 'gama@example.com', '', '', 'V01', 'R01', 3, '1', 3, 0)";

    @Test
    public void aSequenceTypedInFormeditarsucursalMovesTheEntryInFormrutas() throws Exception {
        File out = new File("target/route-list");
        out.mkdirs();
        try (PrintStream print = new PrintStream(new FileOutputStream(new File(out, "screens.txt")), true, "UTF-8")) {
            Driver d = new Driver(out, print);
            // First start, settings and the route (start/login.txt), then the seller logs in.
            d.run(Arrays.asList("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK",
                    "answer OK", PARAMETROS, CLIENTES, DIRECCIONES, "back", "answer Aceptar", "launch main",
                    "pick spnruta R01", "type txtclavei 1234", "click btninicio"));
            // formenu1's Rutas opens the route chooser; pick the route.
            d.run(Arrays.asList("touch btnrut", "pick spnrutas R01"));
            assertEquals("formrutas", d.current().getClass().getSimpleName());
            assertEquals(Arrays.asList("10 ALFA", "20 BETA", "30 GAMA"), rows(d));
            Object alfa = main._listrutas.Get(0);

            // Edit ALFA's branch: its sequence shows the list's 10; type 25 and save.
            d.run(Arrays.asList("pick cvrutas ALFA"));
            assertEquals("formeditarsucursal", d.current().getClass().getSimpleName());
            assertEquals(0, main._v_indestadocli);
            assertEquals(0, main._v_indexrutas);
            assertEquals("10", text(d, "txtsecuencia"));
            d.run(Arrays.asList("type txtsecuencia 25", "click btnguardarsucursal", "answer Si"));

            // formrutas is back and shows ALFA at its new place, from the same list entry.
            assertEquals("formrutas", d.current().getClass().getSimpleName());
            assertEquals(Arrays.asList("10 BETA", "20 ALFA", "30 GAMA"), rows(d));
            assertEquals(Arrays.asList("000002", "000001", "000003"), codes());
            assertSame(alfa, main._listrutas.Get(1));
            // formrutas read ALFA's 25 (not a multiple of 10) and tells where it landed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertEquals("El cliente ALFA fue asignado a la posición 20",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }

    /** The rows cvrutas shows, top to bottom: "position client". */
    private static List<String> rows(Driver d) {
        View cv = Driver.find(d.current().getWindow().getDecorView(), "cvrutas");
        assertNotNull("cvrutas is not shown", cv);
        TreeMap<Integer, String> byTop = new TreeMap<Integer, String>();
        collect(cv, byTop);
        return new ArrayList<String>(byTop.values());
    }

    /** A row is a clickable panel: label 0 its position, label 1 its client (formrutas._createrowpanel). */
    private static void collect(View v, TreeMap<Integer, String> byTop) {
        if (!(v instanceof ViewGroup) || !v.isShown())
            return;
        ViewGroup g = (ViewGroup) v;
        if (v.hasOnClickListeners() && g.getChildCount() >= 2) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            byTop.put(at[1], ((TextView) g.getChildAt(0)).getText() + " " + ((TextView) g.getChildAt(1)).getText());
            return;
        }
        for (int i = 0; i < g.getChildCount(); i++)
            collect(g.getChildAt(i), byTop);
    }

    private static List<String> codes() {
        List<String> codes = new ArrayList<String>();
        for (int i = 0; i < main._listrutas.getSize(); i++)
            codes.add(((main._detrutas) main._listrutas.Get(i)).cod);
        return codes;
    }

    private static String text(Driver d, String view) {
        View v = Driver.find(d.current().getWindow().getDecorView(), view);
        assertNotNull(view + " is not shown", v);
        return ((TextView) v).getText().toString();
    }
}
