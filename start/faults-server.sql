-- For start/faults-server.txt: after start/reports-server.sql's rows, values the server
-- answers as JSON null: V02's order 301 and return 51 without a total, the cancellation 11 without
-- lines (no sum), and V03's order 401 without lines (no orders in his group G01).
UPDATE pedido_encabezado SET total = NULL WHERE nro_pedido = '001001000000301';
UPDATE devolucion_encabezado SET total = NULL WHERE nro_devolucion = '0500000051';
DELETE FROM cancelacion_detalle WHERE numero_cancelacion = '0000000011';
DELETE FROM pedido_detalle WHERE nro_pedido = '001001000000401';
