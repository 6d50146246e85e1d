-- The company's data on the sync server for the reports as a supervisor (README, "Reports"):
-- the supervisor V01 with this device registered (5f2c9a0e7b1d4c38, the android id the start
-- driver gives the device; main's hidden patterns leave it as it is), his sellers V02 (route R05:
-- ALFA, BETA) and V03 (route R07: GAMA). Today V02 has two orders, a cancellation paid in cash
-- and a return; V03 one order. ALFA owes invoice 555 (the first instalment overdue), BETA 600.
INSERT INTO vende VALUES ('V01', 'SerieVendedor', '5f2c9a0e7b1d4c38'), ('V01', 'NomVendedor', 'Ana Vera'),
  ('V02', 'Supervisor', 'V01'), ('V02', 'NomVendedor', 'Luis Mora'),
  ('V03', 'Supervisor', 'V01'), ('V03', 'NomVendedor', 'Carla Ruiz');
INSERT INTO clientes VALUES ('000001', 'ALFA', 'ALFA S.A.', '0911111111001', 30, '0'),
  ('000002', 'BETA', 'BETA S.A.', '0922222222001', 30, '0'), ('000003', 'GAMA', 'GAMA S.A.', '0933333333001', 30, '0');
INSERT INTO direcciones VALUES ('000001', 1, 'Matriz', 'Av. Quito 12', '042111111', 'c000001@example.com', 'V02', 'R05', 1, '1111111'),
  ('000002', 1, 'Matriz', 'Calle B 2', '042222222', 'c000002@example.com', 'V02', 'R05', 2, '1111111'),
  ('000003', 1, 'Matriz', 'Calle C 3', '042333333', 'c000003@example.com', 'V03', 'R07', 1, '1111111');
INSERT INTO articulos VALUES ('A1', 'ACEITE 1L', 'ABARROTES', 'ACEITES'), ('A2', 'ARROZ 2KG', 'ABARROTES', 'GRANOS'),
  ('B1', 'JABON', 'LIMPIEZA', 'JABONES');
INSERT INTO grupo_articulos VALUES ('G01', 'ABARROTES', 'ACEITES'), ('G01', 'ABARROTES', 'GRANOS'), ('G02', 'LIMPIEZA', 'JABONES');
INSERT INTO pedido_encabezado VALUES ('001001000000301', CURRENT_DATE, '000001', 1, '', 'Entrega lunes', 2, 25.76, 'V02'),
  ('001001000000302', CURRENT_DATE, '000002', 1, '', '', 1, 6.72, 'V02'),
  ('001001000000401', CURRENT_DATE, '000003', 1, '', '', 1, 10.00, 'V03');
INSERT INTO pedido_detalle VALUES ('001001000000301', 1, 'A1', 2, 10, 10, 2.16, 0), ('001001000000301', 2, 'A2', 1, 5, 0, 0.60, 0),
  ('001001000000302', 1, 'B1', 3, 2, 0, 0.72, 0), ('001001000000401', 1, 'A2', 2, 5, 0, 0, 0);
INSERT INTO cancelacion_encabezado VALUES ('0000000011', '000001', 1, CURRENT_DATE, 1, 'V02', 'Abono factura 555');
INSERT INTO cancelacion_detalle VALUES ('0000000011', 'FC', '555', '1', 30, 0.50, 1.00);
INSERT INTO formas_de_pago VALUES ('EF', 'EFECTIVO'), ('CH', 'CHEQUE');
INSERT INTO cancelar_forma_de_pago VALUES ('AC', '0000000011', 'EF', 30);
INSERT INTO devolucion_encabezado VALUES ('0500000051', CURRENT_DATE, '000002', 1, 'V02', 0, 15, 0, 1.80, 16.80, 'FC', '601', 1, 'Producto dañado');
INSERT INTO devolucion_detalle VALUES ('0500000051', 1, 'A2', 3, 5, 0, 0, 1.80, '0', 'L1', '');
INSERT INTO devolucion_pagos VALUES ('0500000051', 1, 'FC', '601', '1', 20);
INSERT INTO facturas_pendientes VALUES
  ('000001', 'FC', '555', '1', '001-001-000000555', DATEADD(DAY, -40, CURRENT_DATE), DATEADD(DAY, -10, CURRENT_DATE), 'Factura 555', 80),
  ('000001', 'FC', '555', '2', '001-001-000000555', DATEADD(DAY, -40, CURRENT_DATE), DATEADD(DAY, 20, CURRENT_DATE), 'Factura 555', 100),
  ('000002', 'FC', '600', '1', '001-001-000000600', DATEADD(DAY, -5, CURRENT_DATE), DATEADD(DAY, 25, CURRENT_DATE), 'Factura 600', 50),
  ('000002', 'FC', '601', '1', '001-001-000000601', DATEADD(DAY, -5, CURRENT_DATE), DATEADD(DAY, 25, CURRENT_DATE), 'Factura 601', 20);
-- Campaign CAMP-B, from ten days ago to the end of the month.
INSERT INTO presupuesto VALUES
  ('V02', 'CAMP-B', 'G01', 1000, 400, DATEADD(DAY, -10, CURRENT_DATE), DATEADD(DAY, -1, DATEADD(MONTH, 1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)))),
  ('V02', 'CAMP-B', 'G02', 500, 100, DATEADD(DAY, -10, CURRENT_DATE), DATEADD(DAY, -1, DATEADD(MONTH, 1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE)))),
  ('V03', 'CAMP-B', 'G01', 300, 0, DATEADD(DAY, -10, CURRENT_DATE), DATEADD(DAY, -1, DATEADD(MONTH, 1, DATEADD(DAY, 1 - DAY(CURRENT_DATE), CURRENT_DATE))));
-- V02 ended visits at ALFA and BETA today.
INSERT INTO visitas VALUES ('000001', 1, CURRENT_DATE, '09:15:00', 'FIN VISITA', '-2.170', '-79.900', 'V02'),
  ('000002', 1, CURRENT_DATE, '10:30:00', 'FIN VISITA', '-2.180', '-79.910', 'V02');
