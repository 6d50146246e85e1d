/*
 * Drives the main login activity through Driver, which takes text commands (launch, grant, deny,
 * answer, sql, type, click, pick, back) and prints each screen, toast and dialog into one shared
 * buffer. run clears that buffer first, so each call returns only what its own commands produced.
 * State is built in order. firstStart grants storage and closes the startup dialogs. configure
 * writes the settings and routes with SQL, then closes the app and launches main again so it reads
 * them. The assertions check printed screen text, static fields of main, the database file and,
 * for mail, what the SMTP client sends to a local socket.
 */
package belvabex.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import anywheresoftware.b4a.keywords.DateTime;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Writer;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * main, the login screen, driven as a person uses it (Driver). Each test starts as a fresh process;
 * the screens go to target/main-test/<test>/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp-mdpi")
public class MainTest {
    /** The admin's settings: every one main asks for (login enabled), the seller V01 with password 1234. */
    private static final String SETTINGS = "('SvrIp','127.0.0.1'),('SvrPuerto','8080'),('SvrDsn','pedidos'),"
            + "('vendedor','V01'),('Clave','1234'),('RucVendedor','0912345678001'),('NomVendedor','Ana Vera'),"
            + "('EmpNombre','Distribuidora Belvabex'),('EmpDireccion','Av. Central 100'),('EmpTelefono','042000000'),"
            + "('SmtpCorreo','ventas@example.com'),('SmtpClave','x'),('SmtpServidor','127.0.0.1'),('SmtpPuerto','2525'),"
            + "('ParamCFinalCod','9999999999'),('ParamCFinalVal','200'),('ImpEmpresa','BELVABEX'),"
            + "('ImpDireccion','Av. Central 100'),('ParamDigitosModelo','4'),('EmpTipoContrib','1'),"
            + "('ParamValBloqueo','0'),('NroDevolucion','D10000001'),('NroCancelacion','1'),('NroActividad','1')";
    /** V01's routes R01 (two branches) and R02; R09 is another seller's. */
    private static final String ROUTES = "INSERT INTO DIRECCIONES (codigo, nro, sucursal, vendedor, ruta, activo) VALUES "
            + "('000001', 1, 'Matriz', 'V01', 'R01', 0), ('000001', 2, 'Norte', 'V01', 'R01', 0), "
            + "('000002', 1, 'Matriz', 'V01', 'R02', 0), ('000003', 1, 'Matriz', 'V02', 'R09', 0)";

    /**
     * This is the exact line Driver prints for main's exit question; the back tests match it to
     * tell that the question appeared.
     */
    private static final String ASK_EXIT = "dialog \"Aviso\": \"¿Está seguro que desea salir de la aplicación?\"";

    @Rule
    public final TestName test = new TestName();
    /**
     * The buffer receives all of Driver's output for the whole test. Without the reset in run,
     * text from earlier screens would satisfy later assertions.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Driver d;

    @Before
    public void fresh() {
        // A new Driver with its own folder, named after the test method, keeps one test's screens
        // from overwriting another's. The stream flushes automatically, so the buffer is complete
        // when run reads it.
        d = new Driver(new File("target/main-test/" + test.getMethodName()), new PrintStream(printed, true, UTF_8));
    }

    /** The person's actions; returns the screens they saw meanwhile (toasts and dialogs included). */
    private String run(String... lines) throws Exception {
        printed.reset();
        d.run(Arrays.asList(lines));
        // It is decoded as UTF-8, the same charset the PrintStream writes, so accented text and º
        // compare equal.
        return printed.toString(UTF_8);
    }

    /** First start: storage granted, the database copied, the two missing-settings dialogs closed. */
    private void firstStart() throws Exception {
        // The two OK answers close the dialogs shown after the database copy, so the next command
        // starts on the plain screen.
        run("launch main", "grant android.permission.WRITE_EXTERNAL_STORAGE", "answer OK", "answer OK");
    }

    /** The admin writes SETTINGS (extra ones add or replace) and ROUTES; the app closes and opens again (its screen returned). */
    private String configure(String... extra) throws Exception {
        StringBuilder values = new StringBuilder(SETTINGS);
        // The rows are inserted in order, so an extra row whose code is already in SETTINGS
        // replaces that value. For example, ('SmtpPuerto','') leaves the mail port empty.
        for (String e : extra)
            values.append(',').append(e);
        // back followed by Aceptar confirms the exit question and closes the app. The launch on
        // the next line makes main read the new rows, and its screen is returned.
        run("sql INSERT OR REPLACE INTO PARAMETROS VALUES " + values, "sql " + ROUTES, "back", "answer Aceptar");
        return run("launch main");
    }

    private String configured(String... extra) throws Exception {
        // firstStart must come first: the database exists only after storage is granted and the
        // file is copied.
        firstStart();
        return configure(extra);
    }

    private static File database() {
        // This is the database path in starter's safe external directory. The tests use its
        // existence to tell whether the copy has happened.
        return new File(starter._permissions.GetSafeDirDefaultExternal(""), "pedidosbdd.sqlite");
    }

    @Test
    public void firstStartAsksForStorageCopiesTheDatabaseAndListsTheMissingSettings() throws Exception {
        assertThat(run("launch main"),
                containsString("REQUEST_PERMISSIONS [android.permission.WRITE_EXTERNAL_STORAGE] (grant or deny)"));
        // Before the grant the permission request is pending and nothing has been copied.
        assertFalse(database().exists());
        String s = run("grant android.permission.WRITE_EXTERNAL_STORAGE");
        assertThat(s, containsString("toast: \"Success copy: true\""));
        assertTrue(database().exists());
        // The doubled backslash matches a literal \n: Driver prints line breaks inside dialog text
        // escaped, so the whole message stays on one screen line.
        assertThat(s, containsString("dialog \"Aviso\": \"Por favor verifique los siguientes parámetros: \\n º IP Pública*\\n º Puerto*\\n"));
        assertThat(s, containsString(" º Vendedor*\\n º Ruc Vendedor*\\n º Nombre Vendedor*\\n º Clave Vendedor*\\n"));
        assertThat(s, containsString("btninicio Button \"Ingresar\" (disabled)"));
    }

    @Test
    public void firstStartWithStorageDeniedSaysSoAndCloses() throws Exception {
        // After the deny, main shows a toast and closes. The repeated request is still pending, so
        // the next deny lands on no activity.
        String s = run("launch main", "deny android.permission.WRITE_EXTERNAL_STORAGE");
        assertThat(s, containsString("toast: \"Debe aceptar los permisos solicitados\""));
        // main's resume asked again before it closed: the question stays until answered, over nothing.
        assertThat(run("deny android.permission.WRITE_EXTERNAL_STORAGE"), containsString("no activity: the app is closed"));
        assertFalse(database().exists());
    }

    @Test
    public void loginIsEnabledOnlyWhileTheConnectionAndSellerSettingsAreSet() throws Exception {
        String s = configured();
        assertThat(s, not(containsString("dialog")));
        assertThat(s, containsString("txtvendedori EditText \"V01\""));
        assertThat(s, containsString("btninicio Button \"Ingresar\"  @")); // enabled
        // The first enabled start records its date as the last use.
        assertThat(run("sql SELECT valor FROM PARAMETROS WHERE codigo = 'ParamFechaAct'"),
                containsString("sql: " + DateTime.Date(DateTime.getNow())));
        // Each row gives a setting code, a valid value and the line the dialog lists when that
        // setting is empty. The SvrDsn row has null in the third place.
        String[][] required = {{"SvrIp", "127.0.0.1", " º IP Pública*"}, {"SvrPuerto", "8080", " º Puerto*"},
                {"SvrDsn", "pedidos", null}, {"vendedor", "V01", " º Vendedor*"}, {"Clave", "1234", " º Clave Vendedor*"}};
        for (String[] r : required) {
            // One setting is blanked, then the app is closed and relaunched so main checks its
            // settings again.
            s = run("sql UPDATE PARAMETROS SET valor = '' WHERE codigo = '" + r[0] + "'", "back", "answer Aceptar", "launch main");
            assertThat(r[0], s, containsString("btninicio Button \"Ingresar\" (disabled)"));
            if (r[2] != null) { // _validateparams lists an empty SvrDsn as ""
                // The pattern ends with the closing quote and newline right after the listed line.
                // That proves this setting is the only one listed.
                assertThat(r[0], s, containsString("Por favor verifique los siguientes parámetros: \\n" + r[2] + "\\n\"\n"));
                run("answer OK");
            }
            // The value is restored so the next round starts fully configured and blanks only its
            // own setting.
            run("sql UPDATE PARAMETROS SET valor = '" + r[1] + "' WHERE codigo = '" + r[0] + "'");
        }
    }

    @Test
    public void routeSpinnerListsTheSellersRoutesAndKeepsThePick() throws Exception {
        // ROUTES gives V01 the route R01 twice and R02 once, and gives R09 to V02. The spinner
        // shows [R01, R02], so each route appears once and only this seller's routes appear.
        assertThat(configured(), containsString("spnruta Spinner \"R01\" of [R01, R02]"));
        run("pick spnruta R02");
        assertThat(d.screen(), containsString("spnruta Spinner \"R02\" of [R01, R02]"));
        run("type txtclavei 1234", "click btninicio");
        // Logging in stores the picked route in main._v_rutaventas.
        assertEquals("R02", main._v_rutaventas);
    }

    @Test
    public void sellerLogsInWithTheSettingsCodeAndPassword() throws Exception {
        configured();
        // One pair has the right code with a wrong password, the other a wrong code with the right
        // password. Each is refused and clears the password field, and OK closes the dialog before
        // the next pair.
        for (String[] wrong : new String[][] {{"V01", "9999"}, {"V02", "1234"}}) {
            String s = run("type txtvendedori " + wrong[0], "type txtclavei " + wrong[1], "click btninicio");
            assertThat(s, containsString("dialog \"Aviso\": \"Usuario o clave incorrectos\""));
            assertThat(d.screen(), containsString("txtclavei EditText \"\" (password)"));
            run("answer OK");
        }
        // A reference to main is kept before the login moves to formenu1, so its password field
        // can still be checked afterwards.
        main login = (main) d.current();
        assertThat(run("type txtvendedori V01", "type txtclavei 1234", "click btninicio"), containsString("activity formenu1\n"));
        assertEquals("", login._txtclavei.getText());
    }

    @Test
    public void sellerOfTipoUsuario2LogsInToTheCameraMenu() throws Exception {
        configured("('TipoUsuario','2')");
        // Only the password is typed, because the seller code is already filled in from the
        // settings. With TipoUsuario 2 the login opens formenu1cam instead of formenu1.
        assertThat(run("type txtclavei 1234", "click btninicio"), containsString("activity formenu1cam\n"));
    }

    @Test
    public void adminOpensTheSettingsWith9090And2468WhenNoAdminPasswordIsSet() throws Exception {
        // Only firstStart runs here, so ParamClaveAdmin is unset and the default pair 9090 with
        // 2468 is the one accepted.
        firstStart();
        for (String[] wrong : new String[][] {{"9090", "1357"}, {"9091", "2468"}}) {
            String s = run("type txtvendedori " + wrong[0], "type txtclavei " + wrong[1], "click btnadministrar");
            assertThat(s, containsString("dialog \"Aviso\": \"Usuario o clave incorrectos\""));
            run("answer OK");
        }
        assertThat(run("type txtvendedori 9090", "type txtclavei 2468", "click btnadministrar"),
                containsString("activity formparametros\n"));
    }

    @Test
    public void adminPasswordSetInTheSettingsReplaces2468() throws Exception {
        configured("('ParamClaveAdmin','1357')");
        assertThat(run("type txtvendedori 9090", "type txtclavei 2468", "click btnadministrar"),
                containsString("dialog \"Aviso\": \"Usuario o clave incorrectos\""));
        // The code 9090 is still typed from the failed try, so only the password is changed.
        assertThat(run("answer OK", "type txtclavei 1357", "click btnadministrar"), containsString("activity formparametros\n"));
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        configured();
        // Cancelar keeps main in front, as the next line checks. Aceptar, two lines below, closes
        // the app.
        assertThat(run("back", "answer Cancelar"), containsString(ASK_EXIT));
        assertThat(d.screen(), containsString("activity main\n"));
        run("back", "answer Aceptar");
        assertThat(d.screen(), containsString("no activity: the app is closed"));
    }
    @Test
    public void locationTrackingWaitsForTheGpsAndThePermission() throws Exception {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The GPS is turned off through the LocationManager shadow before configure, so main's
        // launch with tracking on finds it disabled.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        String s = configured("('ActivarLocalizacion','1')", "('intervaloUbicacion','60')");
        assertThat(s, containsString("toast: \"Por favor habilite el GPS.\""));
        assertThat(s, containsString("outside the app: android.settings.LOCATION_SOURCE_SETTINGS"));
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Coming back from the location settings with the GPS now on, main asks for the fine
        // location permission. Granting it starts the tracker service.
        assertThat(run("back"), containsString("REQUEST_PERMISSIONS [android.permission.ACCESS_FINE_LOCATION]"));
        assertThat(run("grant android.permission.ACCESS_FINE_LOCATION"), containsString("service started: tracker"));
    }

    @Test
    public void aMailServerWithoutItsPortIsListedAndTheLoginStays() throws Exception {
        String s = configured("('SmtpPuerto','')");
        assertThat(s, containsString("Por favor verifique los siguientes parámetros: \\n º Puerto Correo\\n"));
        // An empty mail port is listed in the dialog but does not disable the login, unlike the
        // settings checked in the required-settings test.
        assertThat(s, containsString("btninicio Button \"Ingresar\"  @"));
    }

    @Test
    public void mailClientSendsThroughTheSmtpSettings() throws Exception {
        firstStart();
        // Before configure, the client's recipient list is not yet initialized.
        assertFalse(main._smtpclient.getTo().IsInitialized());
        // Port 0 picks a free port, bound to loopback with a backlog of one. The 10 second timeout
        // stops accept from blocking the test forever.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(10000);
            // SmtpSsl set to 0 makes the client connect in plain text, which is what mailServer
            // speaks.
            configure("('SmtpServidor','127.0.0.1')", "('SmtpPuerto','" + server.getLocalPort() + "')",
                    "('SmtpCorreo','cobros@example.com')", "('SmtpSsl','0')");
            main._smtpclient.getTo().Add("cliente@example.com");
            main._smtpclient.Send(main.processBA);
            // accept takes the client's connection, and mailServer answers it until QUIT or until
            // the stream ends.
            String said = mailServer(server.accept());
            assertThat(said, containsString("MAIL FROM:<cobros@example.com>"));
            assertThat(said, containsString("RCPT TO:<cliente@example.com>"));
        }
    }

    /** Plays a plain SMTP server (no AUTH) for one connection; returns what the client said. */
    private static String mailServer(Socket client) throws Exception {
        StringBuilder said = new StringBuilder();
        try (Socket c = client;
                BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), UTF_8));
                Writer out = new OutputStreamWriter(c.getOutputStream(), UTF_8)) {
            c.setSoTimeout(10000);
            // SMTP clients wait for the server's 220 greeting before they send anything.
            out.write("220 test\r\n");
            out.flush();
            boolean data = false;
            // Every line the client sends is recorded, the message body included. The last reply
            // is sent before the loop stops.
            for (String line; (line = in.readLine()) != null;) {
                said.append(line).append('\n');
                // After a DATA command, body lines get no reply until the lone "." that ends the
                // message.
                if (data && !line.equals("."))
                    continue;
                String verb = data ? "." : line.split(" ")[0].toUpperCase();
                data = verb.equals("DATA");
                // DATA gets 354 to start the body, QUIT gets 221, and every other verb gets 250.
                out.write(data ? "354 go\r\n" : verb.equals("QUIT") ? "221 bye\r\n" : "250 ok\r\n");
                out.flush();
                if (verb.equals("QUIT"))
                    break;
            }
        }
        return said.toString();
    }
}
