-- The sync server's tables (SyncServer runs this on its H2 database at start): the tables and
-- columns that the statements the app posts name (../shared/gaps/schema.md §10). Names in the
-- case the app reads them back. Codes and numbers of documents are text, dates DATE (the app
-- sends 'yyyy-MM-dd'), amounts DECIMAL. A column that a statement names unqualified in a join
-- lives in one of the joined tables only. No rows: load them with SQL (README, "Sync server").

-- columna: 'SerieVendedor' (valor = this device's id, as main encrypts it), 'NomVendedor'
-- (valor = the seller's name), 'Supervisor' (valor = the seller's supervisor code).
CREATE TABLE vende (
  vendedor VARCHAR(10),
  columna  VARCHAR(20),
  valor    VARCHAR(100)
);

CREATE TABLE clientes (
  codigo      VARCHAR(13) PRIMARY KEY,
  nombre      VARCHAR(100),
  razonSocial VARCHAR(100),
  ruc         VARCHAR(13),
  dias_plazo  INT,
  anulado     VARCHAR(1)
);

-- nro is the branch number (sucursal in the other tables); dia_visita one 0/1 a weekday.
CREATE TABLE direcciones (
  codigo     VARCHAR(13),
  nro        INT,
  sucursal   VARCHAR(60),
  direccion  VARCHAR(150),
  telefono   VARCHAR(20),
  correo     VARCHAR(100),
  vendedor   VARCHAR(10),
  ruta       VARCHAR(10),
  secuencia  INT,
  dia_visita VARCHAR(7),
  PRIMARY KEY (codigo, nro)
);

CREATE TABLE facturas_pendientes (
  cliente           VARCHAR(13),
  tipo_docum        VARCHAR(2),
  docum             VARCHAR(20),
  pago              VARCHAR(5),
  numero_factura    VARCHAR(20),
  fecha_emision     DATE,
  fecha_vencimiento DATE,
  detalle           VARCHAR(100),
  total             DECIMAL(18, 2)
);

CREATE TABLE pedido_encabezado (
  nro_pedido VARCHAR(20) PRIMARY KEY,
  fecha      DATE,
  cliente    VARCHAR(13),
  sucursal   INT,
  nombre     VARCHAR(100),
  detalle    VARCHAR(200),
  estado     INT,
  total      DECIMAL(18, 2),
  vendedor   VARCHAR(10)
);

CREATE TABLE pedido_detalle (
  nro_pedido     VARCHAR(20),
  secuencia      INT,
  cod_articulo   VARCHAR(20),
  cantidad       DECIMAL(18, 2),
  precio_venta   DECIMAL(18, 4),
  porc_descuento DECIMAL(5, 2),
  iva            DECIMAL(18, 2),
  ice            DECIMAL(18, 2)
);

-- Positional INSERT from formenudev (14 values); it fills positions 5 and 9 from local columns
-- whose names are hidden: vendedor (the report statements filter on it) and iva.
CREATE TABLE devolucion_encabezado (
  nro_devolucion VARCHAR(20) PRIMARY KEY,
  fecha          DATE,
  cliente        VARCHAR(13),
  sucursal       INT,
  vendedor       VARCHAR(10),
  base0          DECIMAL(18, 2),
  base12         DECIMAL(18, 2),
  descuento      DECIMAL(18, 2),
  iva            DECIMAL(18, 2),
  total          DECIMAL(18, 2),
  tipo_docum     VARCHAR(2),
  docum          VARCHAR(20),
  estado         INT,
  detalle        VARCHAR(200)
);

-- Positional INSERT from formenudev (11 values).
CREATE TABLE devolucion_detalle (
  nro_devolucion VARCHAR(20),
  secuencia      INT,
  cod_articulo   VARCHAR(20),
  cantidad       DECIMAL(18, 2),
  precio         DECIMAL(18, 4),
  porc_descuento DECIMAL(5, 2),
  ice            DECIMAL(18, 2),
  iva            DECIMAL(18, 2),
  motivo         VARCHAR(1),
  lote           VARCHAR(20),
  detalle        VARCHAR(200)
);

-- Positional INSERT from formenudev (6 values); nropago is facturas_pendientes.pago.
CREATE TABLE devolucion_pagos (
  nro_devolucion VARCHAR(20),
  secuencia      INT,
  tipo_docum     VARCHAR(2),
  docum          VARCHAR(20),
  nropago        VARCHAR(5),
  valor          DECIMAL(18, 2)
);

CREATE TABLE cancelacion_encabezado (
  numero_cancelacion VARCHAR(20) PRIMARY KEY,
  cliente            VARCHAR(13),
  sucursal           INT,
  fecha              DATE,
  estado             INT,
  vendedor           VARCHAR(10),
  detalle            VARCHAR(200)
);

CREATE TABLE cancelacion_detalle (
  numero_cancelacion    VARCHAR(20),
  tipo_docum            VARCHAR(2),
  docum                 VARCHAR(20),
  pago                  VARCHAR(5),
  valor_cancelacion     DECIMAL(18, 2),
  valor_retencion_iva   DECIMAL(18, 2),
  valor_retencion_renta DECIMAL(18, 2)
);

-- tipo 'AC': numero is a numero_cancelacion; tipo 'FC': a nro_pedido.
CREATE TABLE cancelar_forma_de_pago (
  tipo        VARCHAR(2),
  numero      VARCHAR(20),
  codigo_pago VARCHAR(10),
  valor       DECIMAL(18, 2)
);

CREATE TABLE formas_de_pago (
  codigo      VARCHAR(10) PRIMARY KEY,
  descripcion VARCHAR(60)
);

CREATE TABLE presupuesto (
  vendedor     VARCHAR(10),
  campania     VARCHAR(20),
  codgrupo     VARCHAR(10),
  presupuesto  DECIMAL(18, 2),
  ventas       DECIMAL(18, 2),
  fecha_inicio DATE,
  fecha_fin    DATE
);

-- One row per (group, subgroup); articulos.grupo/subgrupo hold the names.
CREATE TABLE grupo_articulos (
  codigo_grupo    VARCHAR(10),
  nombre_grupo    VARCHAR(60),
  nombre_subgrupo VARCHAR(60)
);

CREATE TABLE articulos (
  codigo   VARCHAR(20) PRIMARY KEY,
  nombre   VARCHAR(100),
  grupo    VARCHAR(60),
  subgrupo VARCHAR(60)
);

CREATE TABLE visitas (
  codigo_cliente VARCHAR(13),
  sucursal       INT,
  fecha          DATE,
  hora           TIME,
  descripcion    VARCHAR(200),
  latitud        VARCHAR(20),
  longitud       VARCHAR(20),
  vendedor       VARCHAR(10)
);
