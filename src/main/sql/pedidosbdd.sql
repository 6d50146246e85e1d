-- pedidosbdd.sqlite: the app's local database (main copies it from its assets on the first start).
-- The build runs this file through sqlite3 into target/assets/pedidosbdd.sqlite (pom.xml).
-- Derived from the SQL in src/main/java (../shared/gaps/schema.md):
-- * column names are declared in the case the code reads them (cursor reads by name are
--   case-sensitive), and every column has an affinity so that '1' = 1 comparisons hold;
-- * tables filled by a positional INSERT (no column list) keep that INSERT's column count and
--   order: PARAMETROS 2, ACTIVIDADES 10, CLIENTES 21, DIRECCIONES 22, DEVOLUCION_ENCABEZADO 19,
--   DEVOLUCION_DETALLE 11, DEVOLUCION_PAGOS 6;
-- * a column that the code reads unqualified in a join lives in one table only;
-- * codes, document numbers and dates (yyyy-MM-dd) are TEXT; amounts REAL; counters INTEGER.
-- No rows: with PARAMETROS empty the app starts with login disabled and lists the missing
-- settings, and sets ParamFechaAct/ParamHoraAct itself once the connection settings are there.

-- Settings, codigo/valor (codes: schema.md §8). Positional INSERT (codigo, valor).
CREATE TABLE PARAMETROS (
  codigo TEXT PRIMARY KEY,
  valor  TEXT
);

-- Positional INSERT classfunciones._sqlinsertaractividad (10 values).
CREATE TABLE ACTIVIDADES (
  numero        TEXT PRIMARY KEY,
  cliente       TEXT,
  sucursal      TEXT,
  fecha         TEXT,
  hora          TEXT,
  codNovedad    TEXT,
  texto         TEXT,
  estado        TEXT,
  fechaConfirma TEXT,
  vendedor      TEXT
);

CREATE TABLE novedades (
  codigo  TEXT PRIMARY KEY,
  novedad TEXT
);

CREATE TABLE VISITAS (
  codigo_visita  INTEGER PRIMARY KEY AUTOINCREMENT,
  codigo_cliente TEXT,
  sucursal       TEXT,
  fecha          TEXT,
  hora           TEXT,
  latitud        TEXT,
  longitud       TEXT,
  descripcion    TEXT,
  estado         TEXT
);

-- Positional INSERT formnuevocliente (21 values). The values at dias_plazo, limite,
-- indCredito and tipoContrib..visita fix only their place; visita is here, not in DIRECCIONES.
-- estado: -1 created on the device, -2 edited on the device.
CREATE TABLE CLIENTES (
  codigo        TEXT PRIMARY KEY,
  nombre        TEXT,
  ruc           TEXT,
  razonSocial   TEXT,
  tipoNegocio   TEXT,
  fechaNacim    TEXT,
  grupo         TEXT,
  dias_plazo    INTEGER,
  lista_precios TEXT,
  limite        REAL,
  indCredito    INTEGER,
  refNombre1    TEXT,
  refTelefono1  TEXT,
  refNombre2    TEXT,
  refTelefono2  TEXT,
  estado        TEXT,
  tipoContrib   TEXT,
  porcDesc      REAL,
  restringido   TEXT,
  anulado       TEXT,
  visita        INTEGER
);

-- Client branches. Positional INSERT formnuevasucursal (22 values); nro is the branch number
-- that other tables call sucursal, sucursal here is the branch name. codigo_pais receives "593"
-- and reservado 0; the code reads neither.
CREATE TABLE DIRECCIONES (
  codigo           TEXT,
  nro              INTEGER,
  sucursal         TEXT,
  codigo_pais      TEXT,
  codigo_provincia TEXT,
  codigo_ciudad    TEXT,
  codigo_canton    TEXT,
  codigo_parroquia TEXT,
  direccion        TEXT,
  telefono         TEXT,
  correo           TEXT,
  zona             TEXT,
  subzona          TEXT,
  latitud          TEXT,
  longitud         TEXT,
  vendedor         TEXT,
  ruta             TEXT,
  secuencia        INTEGER,
  dia_visita       TEXT,
  secuencia_ent    INTEGER,
  activo           INTEGER,
  reservado        INTEGER,
  PRIMARY KEY (codigo, nro)
);

-- grupo and subgrupo hold GRUPO_ARTICULOS' names, not its codes.
CREATE TABLE ARTICULOS (
  codigo       TEXT PRIMARY KEY,
  nombre       TEXT,
  barras       TEXT,
  grupo        TEXT,
  subgrupo     TEXT,
  umedida      TEXT,
  umalterna    TEXT,
  equivalencia REAL,
  iva          TEXT,
  stock        REAL,
  pedidos      REAL,
  agotarStock  INTEGER
);

CREATE TABLE PRECIOS_ARTICULOS (
  cod_articulo         TEXT,
  cod_listaprecios     TEXT,
  precio               REAL,
  porcentaje_descuento REAL,
  promocion            TEXT,
  PRIMARY KEY (cod_articulo, cod_listaprecios)
);

-- One row per (group, subgroup).
CREATE TABLE GRUPO_ARTICULOS (
  codigo_grupo    TEXT,
  nombre_grupo    TEXT,
  nombre_subgrupo TEXT,
  PRIMARY KEY (codigo_grupo, nombre_subgrupo)
);

CREATE TABLE GRUPO_CLIENTES (
  codigo_grupo TEXT PRIMARY KEY,
  nombre       TEXT
);

CREATE TABLE SUBGRUPO_CLIENTES (
  codigo_subgrupo TEXT PRIMARY KEY,
  nombre          TEXT
);

CREATE TABLE LISTA_PRECIOS (
  codigo_listaprecios TEXT PRIMARY KEY,
  nombre              TEXT
);

-- A province row has codigo_ciudad = '', a canton row codigo_parroquia = '', a zone row
-- codigo_subzona = ''.
CREATE TABLE CIUDADES (
  codigo_provincia TEXT,
  codigo_ciudad    TEXT,
  nombre           TEXT,
  PRIMARY KEY (codigo_provincia, codigo_ciudad)
);

CREATE TABLE PARROQUIAS (
  codigo_provincia TEXT,
  codigo_canton    TEXT,
  codigo_parroquia TEXT,
  nombre           TEXT,
  PRIMARY KEY (codigo_provincia, codigo_canton, codigo_parroquia)
);

CREATE TABLE zonas (
  codigo_zona    TEXT,
  codigo_subzona TEXT,
  nombre         TEXT,
  PRIMARY KEY (codigo_zona, codigo_subzona)
);

CREATE TABLE TABLA_PROMOCIONAL (
  tipoNegocio   TEXT,
  cod_articulo  TEXT,
  descripcion   TEXT,
  porcentaje1   REAL,
  desde1        REAL,
  desde2        REAL,
  bonificacion2 REAL,
  desde3        REAL,
  bonificacion3 REAL,
  desde4        REAL,
  bonificacion4 REAL,
  PRIMARY KEY (tipoNegocio, cod_articulo)
);

CREATE TABLE PROMOCION_ENCABEZADO (
  numero      TEXT PRIMARY KEY,
  descripcion TEXT,
  tipo_promo  INTEGER,
  fecha_desde TEXT,
  fecha_hasta TEXT,
  estado      INTEGER,
  cantidad    REAL
);

-- division (read unqualified next to ARTICULOS) is here, not in ARTICULOS.
CREATE TABLE PROMOCION_DETALLEART (
  numero     TEXT,
  codigo_art TEXT,
  cantidad   REAL,
  division   INTEGER
);

CREATE TABLE promocion_detallePromo (
  numero       TEXT,
  codigo_promo TEXT,
  cantidad     REAL,
  umedida      TEXT
);

-- grupo '0' means every client group.
CREATE TABLE PROMOCION_GRUPO (
  numero TEXT,
  grupo  TEXT
);

CREATE TABLE porcentaje_retenciones (
  tipoContrib TEXT PRIMARY KEY,
  porcIva     REAL,
  porcRenta   REAL
);

CREATE TABLE FACTURA_ENCABEZADO (
  tipo_docum TEXT,
  docum      TEXT,
  nrofacsri  TEXT,
  fecha      TEXT,
  cliente    TEXT,
  nro_pedido TEXT,
  descuento  REAL,
  base0      REAL,
  base12     REAL,
  iva        REAL,
  total      REAL,
  PRIMARY KEY (tipo_docum, docum)
);

CREATE TABLE FACTURA_DETALLE (
  tipo_docum     TEXT,
  docum          TEXT,
  secuencia      INTEGER,
  codigo         TEXT,
  cantidad       REAL,
  precio         REAL,
  porc_descuento REAL,
  iva            REAL
);

-- One row per instalment (pago) of a document.
CREATE TABLE FACTURAS_PENDIENTES (
  cliente           TEXT,
  tipo_docum        TEXT,
  docum             TEXT,
  pago              TEXT,
  numero_factura    TEXT,
  fecha_emision     TEXT,
  fecha_vencimiento TEXT,
  detalle           TEXT,
  total             REAL,
  iva               REAL,
  saldo             REAL,
  PRIMARY KEY (tipo_docum, docum, pago)
);

-- Payments already made on an instalment, several per (tipo_docum, docum, pago).
CREATE TABLE FACTURAS_PENDIENTES_ABONOS (
  tipo_docum TEXT,
  docum      TEXT,
  pago       TEXT,
  fecha      TEXT,
  detalle    TEXT,
  valor      REAL
);

CREATE TABLE CANCELACION_ENCABEZADO (
  numero_cancelacion TEXT PRIMARY KEY,
  cliente            TEXT,
  sucursal           TEXT,
  fecha              TEXT,
  estado             TEXT
);

CREATE TABLE CANCELACION_DETALLE (
  numero_cancelacion    TEXT,
  tipo_docum            TEXT,
  docum                 TEXT,
  pago                  TEXT,
  valor_cancelacion     REAL,
  valor_retencion_iva   REAL,
  valor_retencion_renta REAL
);

-- tipo 'AC': numero is a numero_cancelacion; tipo 'FC': a nro_pedido.
CREATE TABLE CANCELAR_FORMA_DE_PAGO (
  tipo        TEXT,
  numero      TEXT,
  codigo_pago TEXT,
  valor       REAL
);

CREATE TABLE FORMAS_DE_PAGO (
  codigo      TEXT PRIMARY KEY,
  descripcion TEXT
);

-- Positional INSERT formdevoluciones (19 values). reservado1..3 receive '' and are not read
-- by name; motivo is 0 (by item) or 1 (by invoice).
CREATE TABLE DEVOLUCION_ENCABEZADO (
  nro_devolucion TEXT PRIMARY KEY,
  fecha          TEXT,
  hora           TEXT,
  reservado1     TEXT,
  reservado2     TEXT,
  cliente        TEXT,
  sucursal       TEXT,
  reservado3     TEXT,
  base0          REAL,
  base12         REAL,
  descuento      REAL,
  ice            REAL,
  iva            REAL,
  total          REAL,
  tipo_docum     TEXT,
  docum          TEXT,
  estado         TEXT,
  motivo         TEXT,
  detalle        TEXT
);

-- Positional INSERT formdevoluciones (11 values).
CREATE TABLE DEVOLUCION_DETALLE (
  nro_devolucion TEXT,
  secuencia      INTEGER,
  cod_articulo   TEXT,
  cantidad       REAL,
  precio         REAL,
  porc_descuento REAL,
  ice            REAL,
  iva            REAL,
  motivo         TEXT,
  lote           TEXT,
  detalle        TEXT
);

-- Positional INSERT formdevoluciones (6 values); nropago is FACTURAS_PENDIENTES.pago.
CREATE TABLE DEVOLUCION_PAGOS (
  nro_devolucion TEXT,
  secuencia      INTEGER,
  tipo_docum     TEXT,
  docum          TEXT,
  nropago        TEXT,
  valor          REAL
);

-- nro_pedido is SerieFac (6 characters) followed by the order number.
CREATE TABLE PEDIDO_ENCABEZADO (
  nro_pedido TEXT PRIMARY KEY,
  fecha      TEXT,
  cliente    TEXT,
  sucursal   TEXT,
  nombre     TEXT,
  detalle    TEXT,
  estado     TEXT,
  total      REAL
);

CREATE TABLE PEDIDO_DETALLE (
  nro_pedido     TEXT,
  cod_articulo   TEXT,
  cantidad       REAL,
  precio_venta   REAL,
  porc_descuento REAL,
  iva            REAL,
  ice            REAL
);

CREATE TABLE PRESUPUESTO (
  vendedor     TEXT,
  supervisor   TEXT,
  campania     TEXT,
  codgrupo     TEXT,
  presupuesto  REAL,
  ventas       REAL,
  fecha_inicio TEXT,
  fecha_fin    TEXT
);
