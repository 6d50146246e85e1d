-- The company's data on the sync server for start/reptrans.txt (README, "Sync server"): the
-- supervisor V01 with this device registered, his sellers V02 and V03, and their orders,
-- cancellations and returns of March 2025 (one order of V02 in April, outside the dates).
-- The device id: main encrypts it with hidden patterns, which leave it as it is; 5f2c9a0e7b1d4c38
-- is the android id the start driver gives the device.
INSERT INTO vende VALUES ('V01', 'SerieVendedor', '5f2c9a0e7b1d4c38'), ('V01', 'NomVendedor', 'Ana Vera'),
  ('V02', 'Supervisor', 'V01'), ('V02', 'NomVendedor', 'Luis Mora'),
  ('V03', 'Supervisor', 'V01'), ('V03', 'NomVendedor', 'Carla Ruiz');
INSERT INTO clientes VALUES ('000001', 'ALFA', 'Alfa S.A.', '0911111111001', 30, '0'),
  ('000002', 'BETA', 'Beta Cia. Ltda.', '0922222222001', 15, '0');
INSERT INTO articulos VALUES ('A001', 'Arroz 1 kg', 'Granos', 'Arroz'), ('A002', 'Azucar 1 kg', 'Granos', 'Azucar');
INSERT INTO pedido_encabezado VALUES
  ('001001000000101', '2025-03-10', '000001', 1, '', 'Entregar el lunes', 1, 112.00, 'V02'),
  ('001001000000102', '2025-03-12', '000002', 1, '', '', 0, 56.00, 'V02'),
  ('001001000000140', '2025-04-02', '000002', 1, '', '', 1, 10.00, 'V02'),
  ('001001000000201', '2025-03-11', '000001', 1, '', '', 1, 30.00, 'V03');
INSERT INTO pedido_detalle VALUES ('001001000000101', 1, 'A001', 50, 1.20, 0, 7.20, 0),
  ('001001000000101', 2, 'A002', 40, 1.10, 0, 5.28, 0), ('001001000000102', 1, 'A001', 40, 1.25, 0, 6.00, 0),
  ('001001000000140', 1, 'A002', 8, 1.10, 0, 1.20, 0), ('001001000000201', 1, 'A001', 25, 1.20, 0, 0, 0);
INSERT INTO cancelacion_encabezado VALUES ('C000000011', '000001', 1, '2025-03-10', 1, 'V02', 'Abono facturas de febrero');
INSERT INTO cancelacion_detalle VALUES ('C000000011', 'FC', '001001000000090', '1', 50.00, 0, 0),
  ('C000000011', 'FC', '001001000000091', '1', 25.00, 0, 0);
INSERT INTO devolucion_encabezado VALUES ('D10000005', '2025-03-11', '000002', 1, 'V02', 0, 12.00, 0, 1.44, 13.44, 'FC', '001001000000102', 1, 'Producto dañado');
INSERT INTO devolucion_detalle VALUES ('D10000005', 1, 'A001', 10, 1.20, 0, 0, 1.44, '0', 'L25', '');
