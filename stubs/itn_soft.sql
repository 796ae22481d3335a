-- Seed of the SQL Server stand-in (stubs/sqlserver/SqlServerStandIn.java): the ITN_SOFT tables,
-- with only the columns that CONVERTER reads. Product names are in the Latin transliteration
-- that jButton4 gives them.
CREATE SCHEMA dbo;

CREATE TABLE dbo.products (barcode VARCHAR(20), prodname NVARCHAR(200));
INSERT INTO dbo.products (barcode, prodname) VALUES
    ('4860001230012', 'rZe'),
    ('4860001230029', 'yveli'),
    ('4860001230036', 'Saqari');

CREATE TABLE dbo.SALES (ID INT IDENTITY PRIMARY KEY, client VARCHAR(20));
INSERT INTO dbo.SALES (client) VALUES ('41'), ('1234');
