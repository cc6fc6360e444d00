-- Ukázková data. Země a prodejny okna přidávat neumějí, proto jsou jen zde.
-- Spuštění po sql/schema.sql: sudo mariadb < sql/data.sql
SET NAMES utf8mb4;
USE evidence_prodejen;

INSERT INTO zeme (kodzeme) VALUES ('CZ'), ('SK'), ('DE'), ('PL');

INSERT INTO prodejny (idprodejny, nazevprodejny) VALUES
    (1, 'Praha Centrum'),
    (2, 'Brno Královo Pole'),
    (3, 'Ostrava Poruba');

INSERT INTO dodavatel (nazevdodavatele, kontakt, zemedodavatele) VALUES
    ('Pekárna Novák', 'novak@pekarna.cz', 'CZ'),
    ('Mlékárna Tatra', 'info@tatra.sk', 'SK'),
    ('Obst GmbH', '+49 30 123456', 'DE'),
    ('Nápoje Morava', '+420 545 111 222', 'CZ');

INSERT INTO PRACOVNI_POZICE (NAZEVPOZICE, POPISPOZICE, MINPOZADAVKY, TYPZAVAZKU, PLAT, IDPRODEJNY) VALUES
    ('Prodavač', 'Obsluha zákazníků a doplňování zboží.', 'Výuční list, příjemné vystupování.', 'HPP', 28000, 1),
    ('Pokladní', 'Práce na pokladně.', 'Základní vzdělání.', 'DPP', 180, 1),
    ('Vedoucí směny', 'Řízení směny a příjem zboží.', 'Maturita, 2 roky praxe v obchodě.', 'HPP', 38000, 2),
    ('Skladník', 'Příjem a vyskladnění zboží.', 'Průkaz na vysokozdvižný vozík.', 'HPP', 30000, 3);

INSERT INTO pracovnici (jmeno, prijmeni, plat, idprodejny) VALUES
    ('Jan', 'Novák', 29000, 1),
    ('Petra', 'Svobodová', 31000, 2),
    ('Karel', 'Dvořák', 27000, 1),
    ('Lucie', 'Černá', 35000, 3),
    ('Tomáš', 'Procházka', 30000, 2);

INSERT INTO SKOLENI (NAZEVSKOLENI, DATUMOD, DATUMDO, POPISKOLENI, IDPRODEJNY) VALUES
    ('Bezpečnost práce', '2026-01-12', '2026-01-12', 'Povinné školení BOZP a požární ochrany.', 1),
    ('Práce s pokladnou', '2026-02-02', '2026-02-04', 'Obsluha nové pokladní aplikace.', 2),
    ('Vedení týmu', '2026-03-09', '2026-03-13', 'Kurz pro vedoucí směn.', 3);

INSERT INTO SKOLENI_PRACOVNICI (IDSKOLENI, IDPRACOVNIKA) VALUES
    (1, 1), (1, 3), (2, 2), (2, 5), (3, 4), (3, 2);
