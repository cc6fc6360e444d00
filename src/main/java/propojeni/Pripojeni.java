package propojeni;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Hands out the one connection that all windows share. It is opened on the first call from the
 * settings in pripojeni.properties and returned on every later call. Auto-commit is off, so each
 * change waits for the commit of the window that made it.
 */
public class Pripojeni {

    private static Connection pripojeni;

    public static Connection ziskejPripojeni() throws SQLException {
        if (pripojeni == null) {
            Properties nastaveni = new Properties();
            try (InputStream vstup = Pripojeni.class.getResourceAsStream("/pripojeni.properties")) {
                nastaveni.load(vstup);
            } catch (IOException ex) {
                throw new SQLException(ex);
            }
            pripojeni = DriverManager.getConnection(nastaveni.getProperty("url"),
                    nastaveni.getProperty("uzivatel"), nastaveni.getProperty("heslo"));
            pripojeni.setAutoCommit(false);
        }
        return pripojeni;
    }
}
