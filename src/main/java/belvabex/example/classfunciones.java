/*
 * Runs the app's local database work and a few text and printing helpers for other modules. Most
 * public methods are thin wrappers that forward to an _sql* method, and that method runs a
 * parameterised query on the shared handle main._v_sql. Results come back as return values or,
 * more often, as writes to static fields of main, formenuventas, formdetallefac and
 * formenucancelaciones, so callers read those fields after the call. Many queries filter on
 * main._v_cliactiv and main._v_sucactiv, and _porcentajeretencion reads main._v_tipocontrib, which
 * _sqldatoscliente fills, so those must be set first. ResumableSub_ImprimirFC drives an
 * escposprinter through connect, a yes/no dialog and two printed copies.
 */
package belvabex.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator so the B4A runtime can hand sub calls to an instance. The static
 * htSubs method table is shared by every instance.
 */
public class classfunciones extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table built by reflection from this class the first time any instance initialises,
     * then handed to every later instance's BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Only the first call on an instance creates its BA. Every call, first or later, still runs
     * class_globals again.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "belvabex.example.classfunciones");
            // The null check keeps the reflection scan to the first initialisation. Later
            // instances reuse the table through the static field.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Picks how class_globals runs: by reflection when the BA's shell-mode check is true,
        // otherwise as an event raised through the BA. _class_globals itself returns "" and sets
        // nothing.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", belvabex.example.classfunciones.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * These module references all start as null. The methods below reach other modules' state through
  * their static members, such as main._v_sql and formenuventas._v_pos, rather than through these
  * fields.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public belvabex.example.main _main = null;
public belvabex.example.formenuventas _formenuventas = null;
public belvabex.example.starter _starter = null;
public belvabex.example.tracker _tracker = null;
public belvabex.example.formrepnovisitados _formrepnovisitados = null;
public belvabex.example.formpagos _formpagos = null;
public belvabex.example.formenupedidos _formenupedidos = null;
public belvabex.example.formnuevocliente _formnuevocliente = null;
public belvabex.example.formsinentrada _formsinentrada = null;
public belvabex.example.formnuevasucursal _formnuevasucursal = null;
public belvabex.example.formsincsalida _formsincsalida = null;
public belvabex.example.formerror _formerror = null;
public belvabex.example.charts _charts = null;
public belvabex.example.formactividades _formactividades = null;
public belvabex.example.formagregaracancel _formagregaracancel = null;
public belvabex.example.formagregaradev _formagregaradev = null;
public belvabex.example.formagregaradevart _formagregaradevart = null;
public belvabex.example.formagregaramodelos _formagregaramodelos = null;
public belvabex.example.formagregaraordenret _formagregaraordenret = null;
public belvabex.example.formagregarapedido _formagregarapedido = null;
public belvabex.example.formcancelar _formcancelar = null;
public belvabex.example.formcatalogoart _formcatalogoart = null;
public belvabex.example.formcatalogoarticulos _formcatalogoarticulos = null;
public belvabex.example.formcatalogocatart _formcatalogocatart = null;
public belvabex.example.formcatalogopromos _formcatalogopromos = null;
public belvabex.example.formconsumidorfinal _formconsumidorfinal = null;
public belvabex.example.formdetallefac _formdetallefac = null;
public belvabex.example.formdevoluciones _formdevoluciones = null;
public belvabex.example.formdevolucionesdetfac _formdevolucionesdetfac = null;
public belvabex.example.formeditarsucursal _formeditarsucursal = null;
public belvabex.example.formenu1 _formenu1 = null;
public belvabex.example.formenu1cam _formenu1cam = null;
public belvabex.example.formenucancelaciones _formenucancelaciones = null;
public belvabex.example.formenudev _formenudev = null;
public belvabex.example.formenuprincipal _formenuprincipal = null;
public belvabex.example.formenureportes _formenureportes = null;
public belvabex.example.formenusincronizar _formenusincronizar = null;
public belvabex.example.formenuventascam _formenuventascam = null;
public belvabex.example.formfacturaspendientes _formfacturaspendientes = null;
public belvabex.example.formfacturaspendientesabonos _formfacturaspendientesabonos = null;
public belvabex.example.formgraficos _formgraficos = null;
public belvabex.example.formhistoriacancel _formhistoriacancel = null;
public belvabex.example.formhistorialdev _formhistorialdev = null;
public belvabex.example.formhistoriapedidos _formhistoriapedidos = null;
public belvabex.example.formimgarticulos _formimgarticulos = null;
public belvabex.example.forminiciarventa _forminiciarventa = null;
public belvabex.example.formopcpedidos _formopcpedidos = null;
public belvabex.example.formordenderetiro _formordenderetiro = null;
public belvabex.example.formparametros _formparametros = null;
public belvabex.example.formpedidos _formpedidos = null;
public belvabex.example.formpromociones _formpromociones = null;
public belvabex.example.formpromosmix _formpromosmix = null;
public belvabex.example.formrepcarterapendiente _formrepcarterapendiente = null;
public belvabex.example.formrepcarterapendientedet _formrepcarterapendientedet = null;
public belvabex.example.formrepdetalletrans _formrepdetalletrans = null;
public belvabex.example.formrepresdiario _formrepresdiario = null;
public belvabex.example.formreprespedidos _formreprespedidos = null;
public belvabex.example.formrepresupuesto _formrepresupuesto = null;
public belvabex.example.formrepsupervisor _formrepsupervisor = null;
public belvabex.example.formreptotalpresvendedor _formreptotalpresvendedor = null;
public belvabex.example.formreptrans _formreptrans = null;
public belvabex.example.formrepventascamp _formrepventascamp = null;
public belvabex.example.formresumendia _formresumendia = null;
public belvabex.example.formrutaclientes _formrutaclientes = null;
public belvabex.example.formrutaposicion _formrutaposicion = null;
public belvabex.example.formrutas _formrutas = null;
public belvabex.example.formrutasmapa _formrutasmapa = null;
public belvabex.example.formsincdespachos _formsincdespachos = null;
public belvabex.example.b4xcollections _b4xcollections = null;
public belvabex.example.httputils2service _httputils2service = null;

    public String _eliminaractividad(String numero) throws Exception {
        _sqleliminaractividad(numero);
        return "";
    }

    public String _sqleliminaractividad(String numero) throws Exception {
        // Deletes every ACTIVIDADES row with that numero, and a numero with no row changes
        // nothing. The value is bound as a parameter, so quotes inside it are treated as text.
        main._v_sql.ExecNonQuery2("DELETE FROM ACTIVIDADES WHERE numero = ?", Common.ArrayToList(new Object[]{numero}));
        return "";
    }

    /**
     * Builds a QR image of texto with a qrgenerator initialised with 256 and writes it to a file.
     * It reloads the file as a BitmapWrapper and passes it through the printer's conversion chain.
     * The printing routine calls it once for each copy when the QR option is on.
     */
    public String _imprimirqr(escposprinter printer, String texto) throws Exception {
        qrgenerator generador = new qrgenerator();
        generador._initialize(ba, 256);
        new B4XViewWrapper.B4XBitmapWrapper();
        B4XViewWrapper.B4XBitmapWrapper codigoQr = generador._create(texto);
        new File.OutputStreamWrapper();
        // El QR se guarda como imagen para cargarlo luego como bitmap imprimible
        File.OutputStreamWrapper salida = File.OpenOutput(File.getDirInternal(), "QRcode.jpg", false);
        // The image is saved as JPEG at quality 100; BA looks up the CompressFormat enum by its
        // name.
        codigoQr.WriteToStream(salida.getObject(), 100, BA.getEnumFromString(Bitmap.CompressFormat.class, "JPEG"));
        salida.Close();
        CanvasWrapper.BitmapWrapper imagen = new CanvasWrapper.BitmapWrapper();
        imagen.Initialize(File.getDirInternal(), "QRcode.jpg");
        // The calls run from the inside out: convert to black and white, apply the threshold with
        // 128, pack, then print. Each step takes the previous step's result.
        printer._printimage(printer._packimage(printer._thresholdimage(printer._imagetobwimage(imagen),
                128)));
        return "";
    }

    /**
     * Creates the print state machine and runs it up to its first wait. The returned wrapper lets
     * a caller Wait For completion, which yields _v; _v is set to 1 at the start and never
     * changed.
     */
    public Common.ResumableSubWrapper _imprimirfc(escposprinter printer, String nro, String impEnc, String impDet,
            String impTot, int justEnc, int fontSize) throws Exception {
        ResumableSub_ImprimirFC rsub = new ResumableSub_ImprimirFC(this, printer, nro, impEnc, impDet, impTot, justEnc, fontSize);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Must be called before the methods that use ba. Those are the async message box in
     * _cantidadvalida, the QR generator in _imprimirqr and the dialog in the print routine.
     */
    public String _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        return "";
    }

    public String _insertaractividad(String numero, String codNovedad, String texto, String estado, String fechaConfirma) throws Exception {
        _sqlinsertaractividad(numero, codNovedad, texto, estado, fechaConfirma);
        return "";
    }

    /**
     * Inserts one row by position, so the ten values must follow the ACTIVIDADES column order.
     * That order is numero, active client, active branch, current date, current time, novelty
     * code, text, state, confirmation date and seller.
     */
    public String _sqlinsertaractividad(String numero, String codNovedad, String texto, String estado, String fechaConfirma) throws Exception {
        // DateTime formats are static, so yyyy-MM-dd and H:mm:ss stay in effect for every later
        // DateTime.Date, Time or DateParse call in the app. A time is stored like 9:05:07, with
        // the hour not zero-padded.
        DateTime.setDateFormat("yyyy-MM-dd");
        DateTime.setTimeFormat("H:mm:ss");
        SQL sql = main._v_sql;
        Object[] valores = new Object[10];
        valores[0] = numero;
        valores[1] = main._v_cliactiv;
        valores[2] = main._v_sucactiv;
        valores[3] = DateTime.Date(DateTime.getNow());
        valores[4] = DateTime.Time(DateTime.getNow());
        valores[5] = codNovedad;
        valores[6] = texto;
        valores[7] = estado;
        valores[8] = fechaConfirma;
        valores[9] = main._v_vendedor;
        sql.ExecNonQuery2("INSERT INTO ACTIVIDADES VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", Common.ArrayToList(valores));
        return "";
    }

    public String _sqlinsertarparametro(String codigo, String valor) throws Exception {
        // Inserts (codigo, valor) without checking whether codigo already exists; _existeparametro
        // and _actualizarparametro cover the existing case.
        main._v_sql.ExecNonQuery2("INSERT INTO PARAMETROS VALUES(?, ?)", Common.ArrayToList(new Object[]{codigo, valor}));
        return "";
    }

    public String _sqlinsertarvisita(String codCliente, String sucursal, String fecha, String hora, String latitud,
            String longitud, String descripcion, int estado) throws Exception {
        // estado is bound as its string form through BA.NumberToString, so 3 is stored as "3".
        // Latitude and longitude arrive already as text and are stored as given.
        main._v_sql.ExecNonQuery2("INSERT INTO VISITAS(codigo_cliente, sucursal, fecha, hora, latitud, longitud, descripcion, estado) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                Common.ArrayToList(new Object[]{codCliente, sucursal, fecha, hora, latitud, longitud, descripcion,
                        BA.NumberToString(estado)}));
        return "";
    }

    public String _insertarparametro(String codigo, String valor) throws Exception {
        _sqlinsertarparametro(codigo, valor);
        return "";
    }

    public String _insertarvisita(String codCliente, String sucursal, String fecha, String hora, String latitud,
            String longitud, String descripcion, int estado) throws Exception {
        _sqlinsertarvisita(codCliente, sucursal, fecha, hora, latitud, longitud, descripcion, estado);
        return "";
    }

    public String _sqlactualizaractividad(String numero, String codNovedad, String texto, String estado, String fechaConfirma) throws Exception {
        DateTime.setDateFormat("yyyy-MM-dd");
        DateTime.setTimeFormat("H:mm:ss");
        // Only the four editable columns change; the client, branch, date, time and seller written
        // at insert are kept. numero comes last in the array because its placeholder is in the
        // WHERE clause.
        main._v_sql.ExecNonQuery2("UPDATE ACTIVIDADES SET codNovedad = ?, texto = ?, estado = ?, fechaConfirma = ? WHERE Numero = ?",
                Common.ArrayToList(new Object[]{codNovedad, texto, estado, fechaConfirma, numero}));
        return "";
    }

    public String _sqlactualizarparametro(String valor, String codigo) throws Exception {
        // The argument order (valor, codigo) is the reverse of _sqlinsertarparametro's (codigo,
        // valor) and matches the placeholder order.
        main._v_sql.ExecNonQuery2("UPDATE PARAMETROS SET valor = ? WHERE codigo = ?",
                Common.ArrayToList(new Object[]{valor, codigo}));
        return "";
    }

    // Cuenta los días de lunes a viernes desde hoy hasta el día de fechaFin (dentro del mes de fechaFin)
    public int _diaslaborables(String fecha, String fechaFin) throws Exception {
        // The count starts at today's day of the month, not at either argument.
        int dia = DateTime.GetDayOfMonth(DateTime.getNow());
        long fin = DateTime.DateParse(fechaFin);
        int diaFin = DateTime.GetDayOfMonth(fin);
        int laborables = 0;
        // Walks each day number from today's through fechaFin's day and builds a year-month-day
        // string from fechaFin's year and month. Month and day are not zero-padded, and the string
        // is parsed with the current DateTime format. If today's day is already past diaFin the
        // loop never runs and the result is 0.
        for (; dia <= diaFin; dia++) {
            String anio = BA.NumberToString(DateTime.GetYear(fin));
            int diaSemana = DateTime.GetDayOfWeek(DateTime.DateParse(anio + "-" + BA.NumberToString(DateTime.GetMonth(fin)) + "-"
                    + BA.NumberToString(dia)));
            // GetDayOfWeek gives 1 for Sunday through 7 for Saturday, so only 2 to 6 count.
            // Example: days 28, 29 and 30 falling on Friday (6), Saturday (7) and Sunday (1) give
            // 1.
            if (diaSemana > 1 && diaSemana < 7) {
                laborables++;
            }
        }
        return laborables;
    }

    public String _rellenarceros(String valor, int longitud) throws Exception {
        int largo = valor.length();
        int limite = longitud - 1;
        // Adds one zero per missing character, on the left. Example ("42", 5): largo runs 2, 3, 4
        // against a limit of 4, so three zeros give "00042". Input already at or above longitud
        // comes back unchanged.
        for (; largo <= limite; largo++) {
            valor = "0" + valor;
        }
        return valor;
    }

    /**
     * The quantity typed for an order's or a return's line: empty or 0 (its whole part) is refused
     * with a message, and the line is not added.
     */
    public boolean _cantidadvalida(String cantidad) throws Exception {
        // The trim check runs first, so a blank string such as "  " is refused without being
        // parsed. The cast takes the whole part, so "0.5" counts as 0 and is refused. Text that is
        // not a number, such as "abc", throws NumberFormatException instead of showing the
        // message.
        if (cantidad.trim().equals("") || (int) (Double.parseDouble(cantidad)) == 0) {
            // The box is async, so false reaches the caller before the user closes the message.
            Common.MsgboxAsync(BA.ObjectToCharSequence("Verifique las cantidades ingresadas"), BA.ObjectToCharSequence("Aviso"), ba);
            return false;
        }
        return true;
    }

    /** An edited line (formenuventas._v_indacc 1) replaces the one at formenuventas._v_pos; a new one is added. */
    public String _guardarlinea(List lista, Object linea) throws Exception {
        // When _v_indacc is 1, formenuventas._v_pos must be a valid index into lista for Set to
        // succeed.
        if (formenuventas._v_indacc == 1)
            lista.Set(formenuventas._v_pos, linea);
        else
            lista.Add(linea);
        return "";
    }

    /** Eliminar removes the edited line; a new one was never added. */
    public String _eliminarlinea(List lista) throws Exception {
        if (formenuventas._v_indacc == 1)
            lista.RemoveAt(formenuventas._v_pos);
        return "";
    }

    public int _diastranscurridos(String fecha) throws Exception {
        long desde = DateTime.DateParse(fecha);
        // Today is formatted to a date and parsed back, which drops the time of day, so both ends
        // are midnights.
        double diferencia = DateTime.DateParse(DateTime.Date(DateTime.getNow())) - desde;
        // 8.64E07 ms = un día
        return (int) (diferencia / 8.64E07);
    }

    public String _actividadespendientes(String cliente, String sucursal) throws Exception {
        return _sqlactividadespendientes(cliente, sucursal);
    }

    public String _cargaractividades() throws Exception {
        // Clears the old list object before replacing the reference. Any other code still holding
        // the old list sees it empty.
        main._lstactividades.Clear();
        main._lstactividades = _sqlcargaractividades();
        return "";
    }

    public double _valorcancelado(String tipoDocum, String docum, String pago) throws Exception {
        return _sqlvalorcancelado(tipoDocum, docum, pago);
    }

    public String _cargardatoscliente() throws Exception {
        _sqldatoscliente();
        return "";
    }

    public String _sqlactividadespendientes(String cliente, String sucursal) throws Exception {
        new SQL.CursorWrapper();
        // Lists only activities whose estado is '0' for the given client and branch, joined to
        // novedades for the novelty name. An activity with no matching novelty code is left out.
        String consulta = "SELECT numero, fecha, hora, codNovedad, n.novedad, texto, estado, fechaConfirma, vendedor  FROM actividades a, novedades n  WHERE a.codNovedad = n.codigo AND cliente = ? AND sucursal = ? AND estado = '0'  ";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{cliente, sucursal}));
        int filas = cursor.getRowCount();
        String texto = "";
        if (filas > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Each row adds a block that starts with two newlines and "- ", then date, time
                // and novelty, and then the text on an indented second line. The result is "" when
                // nothing matches, and otherwise it begins with "\n\n".
                texto = texto + "\n\n- " + cursor.GetString("fecha").trim() + " " + cursor.GetString("hora").trim() + " "
                        + cursor.GetString("novedad").trim() + "\n   " + cursor.GetString("texto").trim();
            }
        }
        cursor.Close();
        return texto;
    }

    public List _sqlcargaractividades() throws Exception {
        new SQL.CursorWrapper();
        List lista = new List();
        lista.Initialize();
        // Client and branch come from main._v_cliactiv and _v_sucactiv rather than from
        // parameters. Rows missing from any of the four joined tables are dropped, and results
        // come newest first by fecha.
        String consulta = "SELECT numero, cliente, nombre, a.sucursal, direccion, fecha, hora, codNovedad, n.novedad, texto, a.estado, fechaConfirma, a.vendedor  FROM actividades a, clientes c, direcciones d, novedades n  WHERE a.cliente = c.codigo And c.codigo = d.codigo And a.sucursal = d.nro And a.codNovedad = n.codigo AND a.cliente = ? AND a.sucursal = ? ORDER BY fecha desc ";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{BA.ObjectToString(main._v_cliactiv),
                        BA.ObjectToString(main._v_sucactiv)}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Every column is trimmed into its own field of a main._detactividades, and the
                // list keeps the cursor's order.
                main._detactividades actividad = new main._detactividades();
                actividad.strNumero = cursor.GetString("numero").trim();
                actividad.strCodCli = cursor.GetString("cliente").trim();
                actividad.strNomCli = cursor.GetString("nombre").trim();
                actividad.strCodDir = cursor.GetString("sucursal").trim();
                actividad.strNomDir = cursor.GetString("direccion").trim();
                actividad.strFecha = cursor.GetString("fecha").trim();
                actividad.strHora = cursor.GetString("hora").trim();
                actividad.strCodNov = cursor.GetString("codNovedad").trim();
                actividad.strNovedad = cursor.GetString("novedad").trim();
                actividad.strTexto = cursor.GetString("texto").trim();
                actividad.strEstado = cursor.GetString("estado").trim();
                actividad.strFechaConfir = cursor.GetString("fechaConfirma").trim();
                actividad.strVendedor = cursor.GetString("vendedor").trim();
                lista.Add(actividad);
            }
        }
        cursor.Close();
        return lista;
    }

    public double _sqlvalorcancelado(String tipoDocum, String docum, String pago) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT CE.numero_cancelacion, SUM(valor_cancelacion) AS valor, estado FROM CANCELACION_ENCABEZADO CE, CANCELACION_DETALLE CD WHERE CE.numero_cancelacion = CD.numero_cancelacion AND CE.estado <> '-3' AND tipo_docum = ? AND docum = ? AND pago = ? GROUP BY CE.numero_cancelacion",
                new String[]{tipoDocum, docum, pago}));
        int filas = cursor.getRowCount();
        double total = 0.0;
        if (filas > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // One extra query runs per group. It sums facturas_pendientes_abonos rows for the
                // same document whose detalle contains "AC" followed by this group's
                // numero_cancelacion.
                String abonado = main._v_sql.ExecQuerySingleResult2("SELECT SUM(valor) FROM facturas_pendientes_abonos WHERE tipo_docum = ? AND docum = ? AND pago = ? AND detalle LIKE ? ",
                        new String[]{tipoDocum, docum, pago, "%AC" + cursor.GetString("numero_cancelacion") + "%"});
                String valor = cursor.GetString("valor");
                cursor.GetString("estado");
                // A null SUM becomes "0" so parseDouble never receives null.
                if (valor == null) {
                    valor = BA.NumberToString(0);
                }
                if (abonado == null) {
                    abonado = BA.NumberToString(0);
                }
                // Una cancelación ya registrada como abono no se vuelve a sumar
                if (Double.parseDouble(abonado) > 0.0) {
                    total += 0.0;
                } else {
                    // Example: groups 7 (valor 30) and 8 (valor 20), with an abono whose detalle
                    // contains "AC7" and a positive sum. Group 7 adds nothing, so the total is 20.
                    total += Double.parseDouble(valor);
                }
            }
        }
        cursor.Close();
        return total;
    }

    public String _sqldatoscliente() throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT * FROM clientes c, direcciones d WHERE c.codigo = d.codigo AND d.codigo = ? AND d.nro = ? and d.activo = 1",
                new String[]{BA.ObjectToString(main._v_cliactiv), BA.ObjectToString(main._v_sucactiv)}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                main._v_nomcliente = cursor.GetString("nombre").trim();
                main._v_nomsucursal = cursor.GetString("direccion").trim();
                main._v_ruccli = cursor.GetString("ruc").trim();
                main._v_diasplazo = cursor.GetInt("dias_plazo");
                main._v_lstprecio = cursor.GetString("lista_precios").trim();
                main._v_codgrupocliente = cursor.GetString("grupo").trim();
                // limite and indCredito are parsed from text. indCredito goes through double and
                // an int cast, so both "1" and "1.0" give 1.
                main._v_vallimitec = Double.parseDouble(cursor.GetString("limite"));
                main._v_indcredito = (int) Double.parseDouble(cursor.GetString("indCredito"));
                main._v_correocli = cursor.GetString("correo").trim();
                main._v_telefcli = cursor.GetString("telefono").trim();
                main._v_tiponegocio = cursor.GetString("tipoNegocio").trim();
                main._v_porcdesc = cursor.GetString("porcDesc").trim();
                main._v_tipocontrib = cursor.GetString("tipoContrib").trim();
                // Logs the raw restringido value; the field below stores it untrimmed.
                Common.LogImpl("33670035", cursor.GetString("restringido") + "_____RESTR", 0);
                main._v_restringidocli = cursor.GetString("restringido");
                // dia_visita trae un carácter por día de la semana
                if (cursor.GetString("dia_visita").trim().length() == 7) {
                    // main._v_dia is parsed from text as an index into the seven-character string
                    // and must fall in 0 to 6. Example: dia_visita "0101000" with _v_dia "1" gives
                    // "1".
                    main._v_diavisita = BA.ObjectToString(cursor.GetString("dia_visita").trim()
                            .charAt((int) Double.parseDouble(main._v_dia)));
                } else {
                    // Any dia_visita whose trimmed length is not seven gives "0".
                    main._v_diavisita = BA.NumberToString(0);
                }
                main._v_estadocli = cursor.GetString("estado").trim();
            }
        }
        cursor.Close();
        return "";
    }

    public String _sqldetallefactura(String tipoDocum, String docum) throws Exception {
        new SQL.CursorWrapper();
        String consulta = "SELECT secuencia, cantidad, precio, porc_descuento, fd.iva, a.codigo, nombre FROM factura_detalle fd, articulos a WHERE fd.codigo = a.codigo AND tipo_docum = ? AND docum = ?";
        // Logs the query text followed by a marker.
        Common.LogImpl("36094851", consulta + "===<===", 0);
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{tipoDocum, docum}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Rows are appended to formdetallefac._v_lstdetalle without clearing it first.
                // Repeated calls for the same invoice therefore add the lines again unless the
                // caller clears the list.
                main._detpedido detalle = new main._detpedido();
                detalle.codigo = cursor.GetString("codigo");
                detalle.detalle = cursor.GetString("nombre");
                // The division field carries the line's secuencia.
                detalle.division = cursor.GetString("secuencia");
                detalle.cantidad = cursor.GetString("cantidad");
                detalle.punitario = cursor.GetString("precio");
                detalle.descporc = cursor.GetString("porc_descuento");
                // Example: cantidad 2, precio 10, porc_descuento 5 gives a descuento of 2 × 10 × 5
                // / 100 = 1 and a ptotal of 20 − 1 = 19. Both are stored back as strings.
                detalle.descuento = BA.NumberToString(Double.parseDouble(detalle.cantidad)
                        * Double.parseDouble(detalle.punitario) * Double.parseDouble(detalle.descporc) / 100.0);
                detalle.iva = cursor.GetString("iva");
                detalle.ptotal = BA.NumberToString(Double.parseDouble(detalle.cantidad)
                        * Double.parseDouble(detalle.punitario) - Double.parseDouble(detalle.descuento));
                formdetallefac._v_lstdetalle.Add(detalle);
            }
        }
        cursor.Close();
        return "";
    }

    public String _sqlencabezadofactura(String tipoDocum, String docum) throws Exception {
        new SQL.CursorWrapper();
        String consulta = "SELECT nrofacsri, fecha, descuento, base0, base12, iva, total, codigo, nombre FROM factura_encabezado fe, clientes c WHERE fe.cliente = c.codigo AND fe.tipo_docum = ? AND fe.docum = ?";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{tipoDocum, docum}));
        // When several headers match, the last one's values stay in the formdetallefac fields.
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                formdetallefac._v_nrofactura = cursor.GetString("nrofacsri");
                formdetallefac._v_fecha = cursor.GetString("fecha");
                formdetallefac._v_descuento = cursor.GetString("descuento");
                formdetallefac._v_base0 = cursor.GetString("base0");
                formdetallefac._v_base12 = cursor.GetString("base12");
                formdetallefac._v_iva = cursor.GetString("iva");
                formdetallefac._v_total = cursor.GetString("total");
                formdetallefac._v_codcliente = cursor.GetString("codigo");
                formdetallefac._v_nomcliente = cursor.GetString("nombre");
            }
        } else {
            // With no header, only the amounts reset to "0.00". The invoice number, date and
            // client fields keep whatever they held before.
            formdetallefac._v_descuento = "0.00";
            formdetallefac._v_base0 = "0.00";
            formdetallefac._v_base12 = "0.00";
            formdetallefac._v_iva = "0.00";
            formdetallefac._v_total = "0.00";
        }
        cursor.Close();
        return "";
    }

    public String _sqldocumentocancelar(String tipoDocum, String docum, String pago, String saldo) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT *, (SELECT SUM(valor) FROM facturas_pendientes_abonos WHERE tipo_docum = fp.tipo_docum AND docum = fp.docum AND detalle LIKE '%RETENCION%') AS val FROM FACTURAS_PENDIENTES fp WHERE tipo_docum = ? AND docum = ? AND  pago = ?",
                new String[]{tipoDocum, docum, pago}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // detdoc joins type, number and instalment with fixed runs of spaces. saldo is
                // passed through unchanged.
                formenucancelaciones._v_detdoc = tipoDocum + "  " + docum + "        " + pago;
                formenucancelaciones._v_fechas = cursor.GetString("fecha_emision") + " / "
                        + cursor.GetString("fecha_vencimiento");
                formenucancelaciones._v_nro = cursor.GetString("numero_factura");
                formenucancelaciones._v_saldo = saldo;
                formenucancelaciones._v_totfactp = cursor.GetString("total");
                formenucancelaciones._v_ivafactp = cursor.GetString("iva");
                // Sin retención registrada se calculan las retenciones de IVA y renta
                if (cursor.GetString("val") == null) {
                    // Both percentages depend on main._v_tipocontrib, set by _sqldatoscliente.
                    // Example: iva 12, total 112, porcIva 30, porcRenta 1 gives valretiva 12 × 30
                    // / 100 = 3.6 and valrenta (112 − 12) × 1 / 100 = 1.
                    double porcIva = _porcentajeretencion("porcIva");
                    double porcRenta = _porcentajeretencion("porcRenta");
                    formenucancelaciones._v_valretiva = BA.NumberToString(Double.parseDouble(formenucancelaciones._v_ivafactp)
                            * porcIva / 100.0);
                    formenucancelaciones._v_valrenta = BA.NumberToString((Double.parseDouble(formenucancelaciones._v_totfactp)
                            - Double.parseDouble(formenucancelaciones._v_ivafactp)) * porcRenta / 100.0);
                } else {
                    // Once a RETENCION abono exists, both amounts are "0".
                    formenucancelaciones._v_valretiva = BA.NumberToString(0);
                    formenucancelaciones._v_valrenta = BA.NumberToString(0);
                }
            }
        }
        cursor.Close();
        return "";
    }

    public String _buscarimagenarticulo(String codigo) throws Exception {
        new List();
        List lista = new List();
        // The result field is reset first, so when no file matches it stays "".
        formenuventas._v_imgarticulo = "";
        lista.Initialize();
        List archivos = File.ListFiles(main._v_paramrutaimagenes);
        int ultimo = archivos.getSize() - 1;
        for (int n = 0; n <= ultimo; n++) {
            String archivo = BA.ObjectToString(archivos.Get(n));
            // Se compara el modelo (primeros dígitos del código) y se quita la extensión
            if (archivo.length() >= Double.parseDouble(main._v_paramnromodelo) && archivo.substring(0,
                    (int) Double.parseDouble(main._v_paramnromodelo))
                    .equals(codigo.substring(0, (int) Double.parseDouble(main._v_paramnromodelo)))) {
                // Drops the last four characters, which is the extension for names like ".jpg".
                // When several files match, the last one in listing order wins.
                formenuventas._v_imgarticulo = archivo.substring(0, archivo.length() - 4);
            }
        }
        return "";
    }

    public double _sqltotalpedidosdia() throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper nuevoCursor = new SQL.CursorWrapper();
        SQL sql = main._v_sql;
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(nuevoCursor,
                sql.ExecQuery2("SELECT substr(nro_pedido, 7) AS nro_pedido, SUM(total) AS valor FROM pedido_encabezado WHERE fecha = ? AND cliente = ? GROUP BY nro_pedido ",
                new String[]{DateTime.Date(DateTime.getNow()), BA.ObjectToString(main._v_cliactiv)}));
        int filas = cursor.getRowCount();
        double total = 0.0;
        if (filas > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                String nroPedido = cursor.GetString("nro_pedido");
                Common.LogImpl("35046283", nroPedido + "__Nro_pedido", 0);
                // Solo se suman los pedidos que aún no tienen factura
                if ((int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM factura_encabezado WHERE nro_pedido = ?",
                        new String[]{nroPedido})) == 0) {
                    total += Double.parseDouble(cursor.GetString("valor"));
                }
            }
        }
        cursor.Close();
        return total;
    }

    public String _sqlcarterapendiente(String cliente) throws Exception {
        new SQL.CursorWrapper();
        // Both retention percentages are read once, before the loop. They depend on
        // main._v_tipocontrib, so _sqldatoscliente must have run for the same client.
        double porcIva = _porcentajeretencion("porcIva");
        double porcRenta = _porcentajeretencion("porcRenta");
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT *, (SELECT SUM(valor) FROM facturas_pendientes_abonos WHERE tipo_docum = fp.tipo_docum AND docum = fp.docum AND detalle LIKE '%RETENCION%') AS val FROM FACTURAS_PENDIENTES fp WHERE fp.cliente = ? ORDER BY fp.fecha_emision",
                new String[]{cliente}));
        double pendiente;
        double vencido;
        int nroVencidos;
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            pendiente = 0.0;
            vencido = 0.0;
            nroVencidos = 0;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Cancellations recorded on the device but not yet posted as abonos are taken off
                // the stored saldo first.
                String cancelado = BA.NumberToString(_sqlvalorcancelado(cursor.GetString("tipo_docum"),
                        cursor.GetString("docum"), cursor.GetString("pago")));
                double saldo = Double.parseDouble(cursor.GetString("saldo").trim()) - Double.parseDouble(cancelado);
                double total = Double.parseDouble(cursor.GetString("total").trim());
                double iva = Double.parseDouble(cursor.GetString("iva").trim());
                // Sin retención registrada se descuentan las retenciones estimadas
                if (saldo > 0.0 && cursor.GetString("val") == null) {
                    // Example: saldo 100, iva 12, total 112, porcIva 30, porcRenta 1 gives 100 −
                    // 3.6 − 1.0 = 95.4.
                    saldo = saldo - iva * porcIva / 100.0 - (total - iva) * porcRenta / 100.0;
                }
                String vencimiento;
                // When the company parameter equals main._v_empresaprodispro, the due date is the
                // emission date plus the client's dias_plazo. That value comes from
                // _sqldatoscliente.
                if (main._v_paramnroempresa.equals(main._v_empresaprodispro)) {
                    vencimiento = DateTime.Date(DateTime.Add(DateTime.DateParse(cursor.GetString("fecha_emision")), 0, 0,
                            main._v_diasplazo));
                } else {
                    vencimiento = cursor.GetString("fecha_vencimiento");
                }
                // DG documents always use the stored due date, which overrides the rule above.
                if (cursor.GetString("tipo_docum").equals("DG")) {
                    vencimiento = cursor.GetString("fecha_vencimiento");
                }
                long diasVencido;
                // DG documents whose detalle starts with PROTESTADO count as one day overdue
                // whatever their date.
                if (cursor.GetString("tipo_docum").equals("DG")
                        && cursor.GetString("detalle").startsWith("PROTESTADO")) {
                    diasVencido = 1L;
                } else {
                    long hoy = DateTime.DateParse(DateTime.Date(DateTime.getNow()));
                    double diferencia = hoy - DateTime.DateParse(vencimiento);
                    // Whole days from the due date to today, truncated. A document due today gives
                    // 0 and counts as pending.
                    diasVencido = (long) (diferencia / 8.64E07);
                }
                Common.LogImpl("34915258",
                        "NUM:::" + BA.NumberToString(diasVencido) + "___" + BA.NumberToString(_diastranscurridos(vencimiento)), 0);
                // A document is overdue only when it is at least one day late and has a positive
                // saldo. Everything else, including zero or negative balances, goes to pendiente,
                // so a negative saldo lowers that total.
                if (diasVencido > 0L && saldo > 0.0) {
                    nroVencidos++;
                    vencido += saldo;
                } else {
                    pendiente += saldo;
                }
            }
        } else {
            vencido = 0.0;
            pendiente = 0.0;
            nroVencidos = 0;
        }
        cursor.Close();
        // A client with no pending documents gets 0 for all three values instead of keeping the
        // previous client's values.
        main._v_indvencido = nroVencidos;
        // NumberFormat2 writes two decimals with no grouping, and parseDouble reads the result
        // back. Example: 95.4 becomes "95.40" and then 95.4.
        main._v_valpendiente = Double.parseDouble(Common.NumberFormat2(pendiente, 1, 2, 2, false));
        main._v_valvencido = Double.parseDouble(Common.NumberFormat2(vencido, 1, 2, 2, false));
        return "";
    }

    public List _sqlnovedades() throws Exception {
        new SQL.CursorWrapper();
        List lista = new List();
        lista.Initialize();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery("SELECT codigo, novedad FROM novedades"));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Each novelty reuses formenuventas._detgrupossub, with the code in vGrupo and the
                // text in nombre. The list keeps the query's order.
                formenuventas._detgrupossub novedad = new formenuventas._detgrupossub();
                novedad.vGrupo = cursor.GetString("codigo").trim();
                novedad.nombre = cursor.GetString("novedad").trim();
                lista.Add(novedad);
            }
        }
        cursor.Close();
        return lista;
    }

    public int _sqlexisteparametro(String codigo) throws Exception {
        // Returns the row count for codigo: 0 when absent and more than 1 if the code is
        // duplicated.
        return (int) Double.parseDouble(main._v_sql.ExecQuerySingleResult2("SELECT COUNT(*) FROM PARAMETROS WHERE codigo = ?",
                new String[]{codigo}));
    }

    public String _sqlcargarparametros() throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery("SELECT * FROM PARAMETROS"));
        // Maps each PARAMETROS row to one main field by exact, case-sensitive code. Unknown codes
        // are ignored, codes missing from the table leave their field as it was, and for a
        // duplicated code the last row wins.
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                if (cursor.GetString("codigo").equals("SvrIp")) {
                    main._v_paramip = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SvrPuerto")) {
                    main._v_parampuerto = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SvrDsn")) {
                    main._v_paramodbc = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpCodigo")) {
                    main._v_paramnroempresa = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpRuc")) {
                    main._v_paramrucempresa = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpNombre")) {
                    main._v_paramnomempresa = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpDireccion")) {
                    main._v_paramdirempresa = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpTelefono")) {
                    main._v_paramtelempresa = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SmtpCorreo")) {
                    main._v_paramcorreosmtp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SmtpClave")) {
                    main._v_paramclavesmtp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SmtpServidor")) {
                    main._v_paramservidorsmtp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SmtpPuerto")) {
                    main._v_parampuertosmtp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SmtpSsl")) {
                    // SmtpSsl, ParamPorcIva, NroCliente and Proceso are stored untrimmed; every
                    // other text value is trimmed.
                    main._v_paramsslsmtp = cursor.GetString("valor");
                }
                if (cursor.GetString("codigo").equals("ParamPorcIva")) {
                    main._v_paramiva = cursor.GetString("valor");
                }
                if (cursor.GetString("codigo").equals("ParamCFinalCod")) {
                    main._v_paramcodconfinal = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamCFinalVal")) {
                    main._v_paramvalorconfinal = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamValBloqueo")) {
                    main._v_paramvalorbloqueo = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamFechaAct")) {
                    main._v_paramfechaact = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamHoraAct")) {
                    main._v_paramhoraact = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ImpEmpresa")) {
                    main._v_paramempresaimp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ImpDireccion")) {
                    main._v_paramdireccionimp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ImpQR")) {
                    main._v_paramqrimp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamDigitosModelo")) {
                    main._v_paramnromodelo = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("EmpTipoContrib")) {
                    main._v_paramtipocontrib = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamMontoPedido")) {
                    main._v_parammontopedido = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamItemsPedido")) {
                    main._v_paramitemspedido = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamPorcDescPP")) {
                    main._v_paramporcdescpp = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamGrupoInd")) {
                    main._v_paramgrupoind = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ParamClaveAdmin")) {
                    main._v_paramclaveadmin = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("vendedor")) {
                    main._v_vendedor = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("RucVendedor")) {
                    main._v_paramrucvendedor = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("NomVendedor")) {
                    main._v_paramnomvendedor = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("Clave")) {
                    main._v_paramcla = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("Supervisor")) {
                    main._v_paramsup = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("SerieFac")) {
                    main._v_paramserie = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("NroPedidos")) {
                    main._v_paramnroped = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("NroCancelacion")) {
                    main._v_paramnrocancel = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("NroDevolucion")) {
                    main._v_paramnrodev = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("NroCliente")) {
                    main._v_paramnrocli = cursor.GetString("valor");
                }
                if (cursor.GetString("codigo").equals("NroActividad")) {
                    main._v_paramnroact = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("Proceso")) {
                    main._v_paramproceso = cursor.GetString("valor");
                }
                if (cursor.GetString("codigo").equals("Stock")) {
                    // Stock, DescargaImagenes, BloquearPedidos, ActivarCrearRutas,
                    // ActivarLocalizacion, BusquedaArticulos, TipoUsuario and intervaloUbicacion
                    // are parsed through double and cast to int, so "1.0" gives 1. A value that is
                    // not a number throws and stops loading of the remaining rows.
                    main._v_paramstock = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("DescargaImagenes")) {
                    main._v_paramimg = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("BloquearPedidos")) {
                    main._v_parambloquearpedidos = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("ActivarCrearRutas")) {
                    main._v_paramactivarrutas = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("NroDias")) {
                    main._v_paramnrodias = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("ActivarLocalizacion")) {
                    main._v_paramlocalizacion = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("FormaPago")) {
                    main._v_paramformapago = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("BusquedaArticulos")) {
                    main._v_parambusquedaarticulos = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("TipoUsuario")) {
                    main._v_paramtipouser = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
                if (cursor.GetString("codigo").equals("Bodega")) {
                    main._v_parambodega = cursor.GetString("valor").trim();
                }
                if (cursor.GetString("codigo").equals("intervaloUbicacion")) {
                    main._v_paramintubi = (int) Double.parseDouble(cursor.GetString("valor").trim());
                }
            }
        }
        cursor.Close();
        return "";
    }

    public double _porcentajeretencion(String columna) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT " + columna + " FROM porcentaje_retenciones WHERE tipoContrib = ?",
                new String[]{BA.ObjectToString(main._v_tipocontrib)}));
        int filas = cursor.getRowCount();
        double porcentaje = 0.0;
        if (filas > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // When several rows match, the last one wins; when there are none, the result is
                // 0.
                porcentaje = Double.parseDouble(cursor.GetString(columna).trim());
            }
        }
        cursor.Close();
        return porcentaje;
    }

    public String _sqlprecioarticulo(String listaPrecios, String codArticulo) throws Exception {
        new SQL.CursorWrapper();
        SQL.CursorWrapper nuevoCursor = new SQL.CursorWrapper();
        SQL sql = main._v_sql;
        String[] argumentos = new String[2];
        // The array holds codArticulo first to match the placeholder order, even though the method
        // takes listaPrecios first.
        argumentos[0] = codArticulo;
        argumentos[1] = listaPrecios;
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(nuevoCursor,
                sql.ExecQuery2("SELECT precio FROM PRECIOS_ARTICULOS WHERE cod_articulo = ? and cod_listaprecios = ?",
                argumentos));
        int filas = cursor.getRowCount();
        double precio = 0.0;
        if (filas > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                precio = Double.parseDouble(cursor.GetString("precio"));
            }
        }
        cursor.Close();
        // With no price row the result is BA's string form of 0. When several rows match, the last
        // price wins.
        return BA.NumberToString(precio);
    }

    public List _sqlarticulospromo(String numero) throws Exception {
        new SQL.CursorWrapper();
        List lista = new List();
        lista.Initialize();
        // Lists the articles given by promotion numero with their names and quantities. Articles
        // missing from articulos are left out.
        String consulta = "SELECT codigo_promo, nombre, cantidad FROM promocion_detallePromo pdp, articulos a WHERE pdp.codigo_promo = a.codigo And numero = ?";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{numero}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                formenuventas._detpromon promo = new formenuventas._detpromon();
                promo.cod = cursor.GetString("codigo_promo");
                promo.nompro = cursor.GetString("nombre");
                promo.canti = cursor.GetString("cantidad");
                lista.Add(promo);
            }
        }
        cursor.Close();
        return lista;
    }

    public List _sqlpromosgrupo(String tipoPromo) throws Exception {
        List lista = new List();
        lista.Initialize();
        new SQL.CursorWrapper();
        String hoy = DateTime.Date(DateTime.getNow());
        // Keeps promotions with estado '1' of the given type that are valid today and apply to
        // every group ('0') or to the client's group. fecha comparisons are text comparisons, so
        // today's string must have the same sortable form as the stored dates, such as yyyy-MM-dd.
        String consulta = "SELECT pe.numero, pe.descripcion, pe.tipo_promo, pe.fecha_desde, pe.fecha_hasta, pda.cantidad, a.grupo FROM promocion_encabezado pe, promocion_detalleArt pda, promocion_grupo pg, articulos a WHERE pe.numero = pda.numero AND a.codigo = pda.codigo_art AND pe.estado = '1' AND pe.tipo_promo = ? AND pe.fecha_desde <= ? AND pe.fecha_hasta >= ? AND pe.numero = pg.numero AND (pg.grupo = '0' OR pg.grupo = ?)";
        // Sorting by group and then quantity keeps each group's tiers together in ascending
        // quantity.
        String consultaOrdenada = consulta + "ORDER BY a.grupo, pda.cantidad";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consultaOrdenada, new String[]{tipoPromo, hoy, DateTime.Date(DateTime.getNow()),
                        BA.ObjectToString(main._v_codgrupocliente)}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                formenuventas._detpromogrupo promo = new formenuventas._detpromogrupo();
                promo.Numero = cursor.GetString("numero");
                promo.Descripcion = cursor.GetString("descripcion").trim();
                promo.FDesde = cursor.GetString("fecha_desde");
                promo.FHasta = cursor.GetString("fecha_hasta");
                promo.Cantidad = cursor.GetString("cantidad");
                promo.Grupo1 = cursor.GetString("grupo");
                // A group promotion has no subgroup, and each entry's running Total starts at "0".
                promo.Grupo2 = "";
                promo.Total = "0";
                lista.Add(promo);
            }
        }
        cursor.Close();
        return lista;
    }

    public List _sqlpromossubgrupo(String tipoPromo) throws Exception {
        List lista = new List();
        lista.Initialize();
        new SQL.CursorWrapper();
        String hoy = DateTime.Date(DateTime.getNow());
        // Same filter as _sqlpromosgrupo, but it also reads the article's subgroup into Grupo2 and
        // sorts by group, subgroup and quantity.
        String consulta = "SELECT pe.numero, pe.descripcion, pe.tipo_promo, pe.fecha_desde, pe.fecha_hasta, pda.cantidad, a.grupo, a.subgrupo FROM promocion_encabezado pe, promocion_detalleArt pda, promocion_grupo pg, articulos a WHERE pe.numero = pda.numero AND a.codigo = pda.codigo_art AND pe.estado = '1' AND pe.tipo_promo = ? AND pe.fecha_desde <= ? AND pe.fecha_hasta >= ? AND pe.numero = pg.numero AND (pg.grupo = '0' OR pg.grupo = ?)";
        String consultaOrdenada = consulta + "ORDER BY a.grupo, a.subgrupo, pda.cantidad";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consultaOrdenada, new String[]{tipoPromo, hoy, DateTime.Date(DateTime.getNow()),
                        BA.ObjectToString(main._v_codgrupocliente)}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                formenuventas._detpromogrupo promo = new formenuventas._detpromogrupo();
                promo.Numero = cursor.GetString("numero");
                promo.Descripcion = cursor.GetString("descripcion").trim();
                promo.FDesde = cursor.GetString("fecha_desde");
                promo.FHasta = cursor.GetString("fecha_hasta");
                promo.Cantidad = cursor.GetString("cantidad");
                promo.Grupo1 = cursor.GetString("grupo");
                promo.Grupo2 = cursor.GetString("subgrupo");
                promo.Total = "0";
                lista.Add(promo);
            }
        }
        cursor.Close();
        return lista;
    }

    public String _sqlpromomonto() throws Exception {
        // The gift list is cleared first, so each call rebuilds it from scratch.
        formenuventas._lstpromomonto.Clear();
        // The format is set before taking today's date so the string compares correctly with the
        // stored fecha_desde and fecha_hasta. The setting is static and stays in effect
        // afterwards.
        DateTime.setDateFormat("yyyy-MM-dd");
        new SQL.CursorWrapper();
        String hoy = DateTime.Date(DateTime.getNow());
        // Only promotions of type '5' are read. Each row joins a header with one of its gift
        // articles, and the nomArt subquery fetches that gift's name.
        String consulta = "SELECT pe.numero, pe.descripcion, fecha_desde, fecha_hasta, pda.cantidad, pdp.codigo_promo, (Select nombre from articulos where codigo = pdp.codigo_promo) As nomArt, pdp.cantidad AS canti  FROM promocion_encabezado pe, promocion_detalleArt pda, promocion_detallePromo pdp, promocion_grupo pg WHERE pe.numero = pda.numero And pe.numero = pdp.numero And pe.estado = 1 And tipo_promo = '5' AND fecha_desde <= ? AND fecha_hasta >= ? AND pe.numero = pg.numero AND (pg.grupo = '0' OR pg.grupo = ?)";
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2(consulta, new String[]{hoy, DateTime.Date(DateTime.getNow()),
                        BA.ObjectToString(main._v_codgrupocliente)}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // Header fields are overwritten on every row. With several promotions, the last
                // row's header remains while _lstpromomonto holds the gifts from all rows.
                formenuventas._v_promomontonumero = cursor.GetString("numero");
                formenuventas._v_promomontodescripcion = cursor.GetString("descripcion").trim();
                formenuventas._v_promomontofdesde = cursor.GetString("fecha_desde");
                formenuventas._v_promomontofhasta = cursor.GetString("fecha_hasta");
                formenuventas._v_promomontototal = Double.parseDouble(cursor.GetString("cantidad"));
                formenuventas._detpromon promo = new formenuventas._detpromon();
                promo.cod = cursor.GetString("codigo_promo");
                promo.nompro = cursor.GetString("nomArt");
                promo.canti = cursor.GetString("canti");
                formenuventas._lstpromomonto.Add(promo);
            }
        } else {
            // With no matching promotion the header fields reset to empty values and the total to
            // 0.
            formenuventas._v_promomontonumero = "";
            formenuventas._v_promomontodescripcion = "";
            formenuventas._v_promomontofdesde = "";
            formenuventas._v_promomontofhasta = "";
            formenuventas._v_promomontototal = 0.0;
        }
        cursor.Close();
        return "";
    }

    public String _sqlcargarrutas(String vendedor, SpinnerWrapper spinner) throws Exception {
        new SQL.CursorWrapper();
        // The spinner is cleared first, so it ends up holding only this seller's distinct,
        // non-empty routes in sorted order.
        spinner.Clear();
        SQL.CursorWrapper cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                main._v_sql.ExecQuery2("SELECT distinct ruta FROM direcciones WHERE ruta !='' AND vendedor = ? ORDER BY ruta",
                new String[]{vendedor}));
        if (cursor.getRowCount() > 0) {
            int ultimo = cursor.getRowCount() - 1;
            for (int fila = 0; fila <= ultimo; fila++) {
                cursor.setPosition(fila);
                // A null route would not be excluded by ruta != '', so this check skips it.
                if (cursor.GetString("ruta") != null) {
                    spinner.Add(cursor.GetString("ruta"));
                }
            }
        }
        cursor.Close();
        return "";
    }

    public String _detallefactura(String tipoDocum, String docum) throws Exception {
        _sqldetallefactura(tipoDocum, docum);
        return "";
    }

    public String _encabezadofactura(String tipoDocum, String docum) throws Exception {
        _sqlencabezadofactura(tipoDocum, docum);
        return "";
    }

    public String _documentocancelar(String tipoDocum, String docum, String pago, String saldo) throws Exception {
        _sqldocumentocancelar(tipoDocum, docum, pago, saldo);
        return "";
    }

    public String _imagenarticulo(String codigo) throws Exception {
        _buscarimagenarticulo(codigo);
        return "";
    }

    public double _totalpedidosdia() throws Exception {
        return _sqltotalpedidosdia();
    }

    public String _carterapendiente(String cliente) throws Exception {
        _sqlcarterapendiente(cliente);
        return "";
    }

    public String _cargarnovedades() throws Exception {
        // Replaces the list reference without clearing the old list, unlike _cargaractividades.
        main._lstnovedades = _sqlnovedades();
        return "";
    }

    public int _existeparametro(String codigo) throws Exception {
        return _sqlexisteparametro(codigo);
    }

    public String _cargarparametros() throws Exception {
        _sqlcargarparametros();
        return "";
    }

    public String _precioarticulo(String listaPrecios, String codArticulo) throws Exception {
        return _sqlprecioarticulo(listaPrecios, codArticulo);
    }

    public String _cargarpromos15() throws Exception {
        // Type "15" promotions are loaded by group only into formenuventas._lstpromos15.
        formenuventas._lstpromos15 = _sqlpromosgrupo("15");
        return "";
    }

    public String _cargarpromos16() throws Exception {
        // Type "16" promotions are loaded by group and subgroup into formenuventas._lstpromos16.
        formenuventas._lstpromos16 = _sqlpromossubgrupo("16");
        return "";
    }

    public List _articulospromo(String numero) throws Exception {
        return _sqlarticulospromo(numero);
    }

    public String _cargarpromos10() throws Exception {
        // Type "10" promotions are loaded by group only into formenuventas._lstpromos10.
        formenuventas._lstpromos10 = _sqlpromosgrupo("10");
        return "";
    }

    public String _cargarpromos11() throws Exception {
        // Type "11" promotions are loaded by group and subgroup into formenuventas._lstpromos11.
        formenuventas._lstpromos11 = _sqlpromossubgrupo("11");
        return "";
    }

    public String _cargarpromomonto() throws Exception {
        _sqlpromomonto();
        return "";
    }

    public String _cargarrutas(String vendedor, SpinnerWrapper spinner) throws Exception {
        _sqlcargarrutas(vendedor, spinner);
        return "";
    }

    // Ajusta el texto a un ancho fijo; alineacion 1 rellena a la derecha, otro valor a la izquierda
    public String _formatearcampo(String texto, int longitud, int alineacion) throws Exception {
        // Surrounding spaces are dropped first, so "  AB  " counts as length 2.
        String valor = texto.trim();
        int largo = valor.length();
        String relleno = "";
        // Text longer than longitud is cut to longitud characters and gets no padding.
        // Example: ("ABCDEFG", 5) gives "ABCDE". Shorter text is padded with spaces, so ("AB", 5,
        // 1) gives "AB   ".
        if (largo > longitud) {
            valor = valor.substring(0, longitud);
        } else {
            int espacios = longitud - largo;
            for (int n = 1; n <= espacios; n++) {
                relleno = relleno + " ";
            }
        }
        // Any alineacion other than 1 puts the spaces in front, so ("AB", 5, 0) gives "   AB".
        // Text cut to longitud has no padding in either case.
        return alineacion == 1 ? valor + relleno : relleno + valor;
    }

    public String _actualizaractividad(String numero, String codNovedad, String texto, String estado, String fechaConfirma) throws Exception {
        _sqlactualizaractividad(numero, codNovedad, texto, estado, fechaConfirma);
        return "";
    }

    public String _actualizarparametro(String valor, String codigo) throws Exception {
        _sqlactualizarparametro(valor, codigo);
        return "";
    }

    // Reemplaza los caracteres no permitidos: saltos de línea por "/" y el resto por espacios
    public String _limpiartexto(String texto) throws Exception {
        // ultimo is fixed from the starting length. That stays valid because each replacement
        // swaps one character for one character.
        int ultimo = texto.length() - 1;
        for (int n = 0; n <= ultimo; n++) {
            String caracter = BA.ObjectToString(texto.charAt(n));
            // The allowed set is digits, Spanish letters in both cases with their accented forms
            // and ñ, space, and the punctuation - _ . , : ; / ( ).
            if (Common.Not("1234567890- _.,:;/()a\u00e1bcde\u00e9fghi\u00edjklmn\u00f1o\u00f3pqrstu\u00favwxyzA\u00c1BCDE\u00c9FGHI\u00cdJKLMN\u00d1O\u00d3PQRSTU\u00daVWXYZ"
                    .contains(caracter))) {
                if (caracter.equals("\n")) {
                    // replace() swaps every occurrence of that character in the whole string at
                    // once. Example: "a\nb#" becomes "a/b ", and a "\r" becomes a space.
                    texto = texto.replace(caracter, "/");
                } else {
                    texto = texto.replace(caracter, " ");
                }
            }
        }
        return texto;
    }

    // 0: sin grupo configurado o pedido vacío; 2: todos los artículos son del grupo; 1: hay artículos de otros grupos
    public int _validargrupoind() throws Exception {
        boolean sinGrupo = main._v_paramgrupoind.equals("");
        int resultado = 0;
        if (!sinGrupo && main._lstdetpedido.getSize() > 0) {
            new main._detpedido();
            int ultimo = main._lstdetpedido.getSize() - 1;
            int otrosGrupos = 0;
            for (int n = 0; n <= ultimo; n++) {
                main._detpedido item = (main._detpedido) main._lstdetpedido.Get(n);
                // The comparison with codGrupo1 is exact and case-sensitive. Example: group
                // parameter "A" with items in "A" and "B" gives 1; with only "A" items it gives 2.
                if (!main._v_paramgrupoind.equals(item.codGrupo1)) {
                    otrosGrupos++;
                }
            }
            if (otrosGrupos == 0) {
                resultado = 2;
            } else {
                resultado = 1;
            }
        }
        return resultado;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender and then reports SubNotFound for every sub name, so no sub is run from
        // here.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public String _class_globals() throws Exception {
        return "";
    }

    /**
     * Does nothing. The dialog answer reaches ResumableSub_ImprimirFC through the result array of
     * its resume call, handled in state 30.
     */
    public void _msgbox_result(int result) throws Exception {}

    /**
     * A state machine: each call to resume runs cases until it reaches the dialog wait or the end.
     * If Bluetooth is off it toasts, disconnects and finishes. Otherwise it connects when needed
     * and asks whether to print. A yes prints two copies, with an optional QR and then the text,
     * and a failed connection toasts instead. It always finishes at state 29, returning _v.
     */
    public static class ResumableSub_ImprimirFC extends BA.ResumableSub {
        /**
         * Loop bounds for the copy loop, set in state 15: step 1 and limit 2.
         */
        int limit15;
        int step15;
        int _v = 0;
        /**
         * Whether printing can go ahead. It starts true, and only a failed connection attempt in
         * state 8 makes it false.
         */
        boolean _vprint = false;
        /**
         * The dialog answer, copied from the resume arguments in state 30.
         */
        int _result = 0;
        /**
         * The current copy number, running from 1 to 2.
         */
        int _i = 0;
        classfunciones parent;
        escposprinter _printer1;
        String _v_nro;
        String _v_impenc;
        String _v_impdet;
        String _v_imptot;
        int _v_justenc;
        int _v_fontsize;

        public ResumableSub_ImprimirFC(classfunciones parent, escposprinter printer, String nro, String impEnc,
                String impDet, String impTot, int justEnc, int fontSize) {
            this.parent = parent;
            _printer1 = printer;
            _v_nro = nro;
            _v_impenc = impEnc;
            _v_impdet = impDet;
            _v_imptot = impTot;
            _v_justenc = justEnc;
            _v_fontsize = fontSize;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    // Reached only if resume runs again after the routine has already finished.
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        // _v is the value handed back on completion. _vprint starts true so an
                        // already-connected printer goes straight to the question.
                        _v = 1;
                        _vprint = true;
                        continue;
                    case 1:
                        {
                            // State 29 is set first as the default. Every branch below then
                            // overrides it.
                            state = 29;
                            boolean bluetoothActivo = _printer1._isbluetoothon();
                            if (!bluetoothActivo) {
                                state = 3;
                                continue;
                            }
                            state = 5;
                            continue;
                        }
                    case 3:
                        state = 29;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Para la impresi\u00f3n de comprobantes active el bluetooth y conecte la impresora"), true);
                        // The printer is disconnected even on this path, before the routine
                        // finishes.
                        _printer1._disconnect();
                        continue;
                    case 5:
                        state = 6;
                        continue;
                    case 6:
                        {
                            state = 9;
                            boolean conectada = _printer1._isconnected();
                            if (!conectada) {
                                state = 8;
                            }
                            continue;
                        }
                    case 8:
                        state = 9;
                        _printer1._connect();
                        // The result of this one connection attempt decides between asking to
                        // print and the connection toast.
                        _vprint = _printer1._isconnected();
                        continue;
                    case 9:
                        state = 28;
                        if (_vprint) {
                            state = 11;
                            continue;
                        }
                        state = 27;
                        continue;
                    case 11:
                        {
                            state = 12;
                            CharSequence mensaje = BA.ObjectToCharSequence("Registro exitoso. \u00bfDesea imprimir el comprobante?");
                            CharSequence titulo = BA.ObjectToCharSequence("Aviso");
                            CanvasWrapper.BitmapWrapper icono = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                    (Bitmap) Common.Null);
                            // Buttons read "Si" and "No", and only "Si" gives
                            // DialogResponse.POSITIVE. The last argument makes the dialog not
                            // cancelable.
                            Common.Msgbox2Async(mensaje, titulo, "Si", "", "No", icono, ba, false);
                            // WaitFor registers for msgbox_result. Returning here suspends the
                            // routine, and the next resume enters state 30 with the answer.
                            Common.WaitFor("msgbox_result", ba, this, null);
                            state = 30;
                            return;
                        }
                    case 12:
                        state = 25;
                        // Any answer other than positive skips printing and goes straight to
                        // finishing.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 14;
                        }
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        // Se imprimen dos copias del comprobante
                        state = 24;
                        // The loop runs for _i from 1 to 2 with step 1, so two full copies are
                        // printed. State 31 tests the bound and state 32 increments it.
                        this.step15 = 1;
                        limit15 = 2;
                        _i = 1;
                        state = 31;
                        continue;
                    case 17:
                        state = 18;
                        continue;
                    case 18:
                        {
                            state = 23;
                            main mainModule = parent._main;
                            // The QR of nro prints before each copy's text only when the ImpQR
                            // parameter loaded into main._v_paramqrimp is "1" and nro is not
                            // empty.
                            if (main._v_paramqrimp.equals("1") && _v_nro.length() > 0) {
                                state = 20;
                            }
                            continue;
                        }
                    case 20:
                        state = 23;
                        parent._imprimirqr(_printer1, _v_nro);
                        continue;
                    case 23:
                        state = 32;
                        // The reset before each block clears the previous formatting. The header
                        // is always centred with justify 1, while the detail and totals use
                        // _v_justenc. All text is written as ISO-8859-1, so accented characters go
                        // out in that single-byte charset.
                        _printer1._reset();
                        _printer1._setfontsize(_v_fontsize);
                        _printer1._setjustify(1);
                        _printer1._setunderline(0);
                        _printer1._setbold(0);
                        _printer1._writestring(_v_impenc, "ISO-8859-1");
                        _printer1._reset();
                        _printer1._setfontsize(_v_fontsize);
                        _printer1._setjustify(_v_justenc);
                        _printer1._setunderline(0);
                        _printer1._setbold(0);
                        _printer1._writestring(_v_impdet, "ISO-8859-1");
                        _printer1._writestring(_v_imptot, "ISO-8859-1");
                        continue;
                    case 24:
                        state = 25;
                        continue;
                    case 25:
                        state = 28;
                        continue;
                    case 27:
                        state = 28;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Verifique la conexi\u00f3n con la impresora"), true);
                        continue;
                    case 28:
                        state = 29;
                        continue;
                    case 29:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _v);
                        return;
                    case 30:
                        state = 12;
                        // The dialog answer arrives boxed as the first element of the resume
                        // arguments.
                        _result = (Integer) result[0];
                        continue;
                    case 31:
                        {
                            state = 24;
                            int step15 = this.step15;
                            // This general loop test handles either step sign. With step 1 it
                            // reduces to _i <= 2 and leads to state 17 to print; otherwise it goes
                            // to state 24 and then on to finishing.
                            if (step15 > 0 && _i <= limit15 || step15 < 0 && _i >= limit15) {
                                state = 17;
                            }
                            continue;
                        }
                    case 32:
                        state = 31;
                        // Adds the step and goes back to state 31 for the bound test.
                        _i = _i + 0 + this.step15;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
