-- Databáze programu pro MariaDB: tabulky, procedura zvys_mzdu a uživatel programu.
-- Spuštění (smaže a znovu vytvoří celou databázi): sudo mariadb < sql/schema.sql
SET NAMES utf8mb4;

DROP DATABASE IF EXISTS evidence_prodejen;
CREATE DATABASE evidence_prodejen CHARACTER SET utf8mb4 COLLATE utf8mb4_czech_ci;
CREATE USER IF NOT EXISTS 'prodejny'@'localhost' IDENTIFIED BY 'prodejny';
GRANT ALL PRIVILEGES ON evidence_prodejen.* TO 'prodejny'@'localhost';
USE evidence_prodejen;

CREATE TABLE zeme (
    kodzeme VARCHAR(3) PRIMARY KEY
);

CREATE TABLE prodejny (
    idprodejny INT AUTO_INCREMENT PRIMARY KEY,
    nazevprodejny VARCHAR(100) NOT NULL
);

CREATE TABLE dodavatel (
    iddodavatele INT AUTO_INCREMENT PRIMARY KEY,
    nazevdodavatele VARCHAR(100) NOT NULL,
    kontakt VARCHAR(100),
    zemedodavatele VARCHAR(3) NOT NULL,
    FOREIGN KEY (zemedodavatele) REFERENCES zeme (kodzeme)
);

CREATE TABLE PRACOVNI_POZICE (
    IDPOZICE INT AUTO_INCREMENT PRIMARY KEY,
    NAZEVPOZICE VARCHAR(100) NOT NULL,
    POPISPOZICE TEXT,
    MINPOZADAVKY TEXT,
    TYPZAVAZKU VARCHAR(50),
    PLAT INT,
    IDPRODEJNY INT NOT NULL,
    FOREIGN KEY (IDPRODEJNY) REFERENCES prodejny (idprodejny)
);

CREATE TABLE pracovnici (
    idpracovnika INT AUTO_INCREMENT PRIMARY KEY,
    jmeno VARCHAR(50) NOT NULL,
    prijmeni VARCHAR(50) NOT NULL,
    plat INT,
    idprodejny INT NOT NULL,
    FOREIGN KEY (idprodejny) REFERENCES prodejny (idprodejny)
);

CREATE TABLE PROPUSTENI (
    IDPROPUSTENI INT AUTO_INCREMENT PRIMARY KEY,
    JMENO VARCHAR(50),
    PRIJMENI VARCHAR(50),
    PLAT INT,
    duvodpropusteni VARCHAR(255),
    IDPRODEJNY INT,
    FOREIGN KEY (IDPRODEJNY) REFERENCES prodejny (idprodejny)
);

CREATE TABLE SKOLENI (
    IDSKOLENI INT AUTO_INCREMENT PRIMARY KEY,
    NAZEVSKOLENI VARCHAR(100) NOT NULL,
    DATUMOD DATE,
    DATUMDO DATE,
    POPISKOLENI TEXT,
    IDPRODEJNY INT NOT NULL,
    FOREIGN KEY (IDPRODEJNY) REFERENCES prodejny (idprodejny)
);

-- Kteří pracovníci se účastní kterého školení (pro SkoleniZamVypisDialog).
CREATE TABLE SKOLENI_PRACOVNICI (
    IDSKOLENI INT,
    IDPRACOVNIKA INT,
    PRIMARY KEY (IDSKOLENI, IDPRACOVNIKA),
    FOREIGN KEY (IDSKOLENI) REFERENCES SKOLENI (IDSKOLENI) ON DELETE CASCADE,
    FOREIGN KEY (IDPRACOVNIKA) REFERENCES pracovnici (idpracovnika) ON DELETE CASCADE
);

-- Zvýší plat pracovníka o částku a vrátí zprávu pro uživatele. Potvrzení (commit) provádí okno.
DELIMITER //
CREATE PROCEDURE zvys_mzdu(IN p_idpracovnika INT, IN p_castka INT, OUT p_zprava VARCHAR(255))
BEGIN
    IF NOT EXISTS (SELECT 1 FROM pracovnici WHERE idpracovnika = p_idpracovnika) THEN
        SET p_zprava = CONCAT('Pracovník s ID ', p_idpracovnika, ' neexistuje.');
    ELSE
        UPDATE pracovnici SET plat = plat + p_castka WHERE idpracovnika = p_idpracovnika;
        SELECT CONCAT('Plat pracovníka ', jmeno, ' ', prijmeni, ' byl zvýšen na ', plat, ' Kč.')
            INTO p_zprava FROM pracovnici WHERE idpracovnika = p_idpracovnika;
    END IF;
END//
DELIMITER ;
