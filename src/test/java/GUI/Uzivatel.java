package GUI;

import java.awt.Container;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.JTextComponent;

import propojeni.Pripojeni;

/**
 * Drives a window as a user does: it types into its fields, clicks its buttons, picks combo box
 * items and presses table rows on the event thread, and reads and closes every dialog that opens
 * meanwhile. It also reads the database and prepares test rows in it.
 */
class Uzivatel {

    static <T> T otevri(Callable<T> okno) throws Exception {
        List<T> vysledek = new ArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                vysledek.add(okno.call());
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        });
        return vysledek.get(0);
    }

    @SuppressWarnings("unchecked")
    static <T> T pole(Object okno, String nazev) throws Exception {
        Field pole = okno.getClass().getDeclaredField(nazev);
        pole.setAccessible(true);
        return (T) pole.get(okno);
    }

    static void napis(Object okno, String nazev, String text) throws Exception {
        JTextComponent pole = pole(okno, nazev);
        SwingUtilities.invokeAndWait(() -> pole.setText(text));
    }

    static String text(Object okno, String nazev) throws Exception {
        return ((JTextComponent) pole(okno, nazev)).getText();
    }

    static List<String> klikni(Object okno, String tlacitko) throws Exception {
        AbstractButton b = pole(okno, tlacitko);
        return proved(b::doClick);
    }

    static List<String> zvol(Object okno, String combo, Object polozka) throws Exception {
        JComboBox<?> c = pole(okno, combo);
        return proved(() -> c.setSelectedItem(polozka));
    }

    /** Presses the row with the left button, kliky being the click count of the press. */
    static List<String> stiskni(Object okno, String tabulka, int radek, int kliky) throws Exception {
        JTable t = pole(okno, tabulka);
        return proved(() -> {
            Rectangle r = t.getCellRect(radek, 0, true);
            t.setRowSelectionInterval(radek, radek);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
                    r.x + 1, r.y + 1, kliky, false, MouseEvent.BUTTON1));
        });
    }

    /** The rows of the table as text, for example [[1, Jan, Novák], [3, Karel, Dvořák]]. */
    static String radky(JTable t) {
        return ((DefaultTableModel) t.getModel()).getDataVector().toString();
    }

    /** The model row whose first column holds the id. */
    static int radekSId(JTable t, String id) {
        for (int i = 0; i < t.getRowCount(); i++) {
            if (id.equals(t.getModel().getValueAt(i, 0))) {
                return i;
            }
        }
        throw new AssertionError("řádek s ID " + id + " není v tabulce");
    }

    /**
     * Runs the action on the event thread and waits for it to end. Every dialog it opens is closed
     * and reported: a message dialog by its message, another dialog by the rows of its table.
     */
    static List<String> proved(Runnable akce) throws Exception {
        List<String> dialogy = new ArrayList<>();
        AtomicBoolean hotovo = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> {
            try {
                akce.run();
            } finally {
                hotovo.set(true);
            }
        });
        while (!hotovo.get()) {
            for (Window okno : Window.getWindows()) {
                if (okno instanceof JDialog && okno.isShowing()) {
                    JOptionPane zprava = najdi(okno, JOptionPane.class);
                    dialogy.add(zprava != null ? String.valueOf(zprava.getMessage()) : radky(najdi(okno, JTable.class)));
                    SwingUtilities.invokeAndWait(okno::dispose);
                }
            }
            Thread.sleep(10);
        }
        return dialogy;
    }

    private static <T> T najdi(Component c, Class<T> typ) {
        if (typ.isInstance(c)) {
            return typ.cast(c);
        }
        if (c instanceof Container) {
            for (Component dite : ((Container) c).getComponents()) {
                T nalezeno = najdi(dite, typ);
                if (nalezeno != null) {
                    return nalezeno;
                }
            }
        }
        return null;
    }

    private static Connection ctenar;

    /**
     * The first column of the first row that the query returns, or null when it returns none. It
     * reads through a second connection, so it sees only what the program has committed.
     */
    static String hodnota(String sql, Object... parametry) throws Exception {
        if (ctenar == null) {
            Properties nastaveni = new Properties();
            nastaveni.load(Uzivatel.class.getResourceAsStream("/pripojeni.properties"));
            ctenar = DriverManager.getConnection(nastaveni.getProperty("url"), nastaveni.getProperty("uzivatel"), nastaveni.getProperty("heslo"));
        }
        ResultSet vysledek = priprav(ctenar.prepareStatement(sql), parametry).executeQuery();
        return vysledek.next() ? vysledek.getString(1) : null;
    }

    /** Inserts a row of test data through the program's connection, commits it and returns its id. */
    static String vloz(String sql, Object... parametry) throws Exception {
        Connection pripojeni = Pripojeni.ziskejPripojeni();
        PreparedStatement prikaz = priprav(pripojeni.prepareStatement(sql, PreparedStatement.RETURN_GENERATED_KEYS), parametry);
        prikaz.executeUpdate();
        pripojeni.commit();
        ResultSet klic = prikaz.getGeneratedKeys();
        return klic.next() ? klic.getString(1) : null;
    }

    /** The field in which Pripojeni keeps the connection that all windows share. */
    static Field sdilenePripojeni() throws Exception {
        Field pole = Pripojeni.class.getDeclaredField("pripojeni");
        pole.setAccessible(true);
        return pole;
    }

    private static final List<Statement> prikazy = new ArrayList<>();

    /**
     * Hands the windows built from now on a connection that remembers every statement opened
     * through it, so that otevrenePrikazy can count those that were left open.
     */
    static void sledujPrikazy() throws Exception {
        Field pole = sdilenePripojeni();
        Connection skutecne = Pripojeni.ziskejPripojeni();
        if (!Proxy.isProxyClass(skutecne.getClass())) {
            pole.set(null, Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, metoda, argumenty) -> {
                try {
                    Object vysledek = metoda.invoke(skutecne, argumenty);
                    if (vysledek instanceof Statement) {
                        prikazy.add((Statement) vysledek);
                    }
                    return vysledek;
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
            }));
        }
        prikazy.clear();
    }

    static int otevrenePrikazy() throws Exception {
        int otevrene = 0;
        for (Statement prikaz : prikazy) {
            if (!prikaz.isClosed()) {
                otevrene++;
            }
        }
        return otevrene;
    }

    private static PreparedStatement priprav(PreparedStatement prikaz, Object... parametry) throws Exception {
        for (int i = 0; i < parametry.length; i++) {
            prikaz.setObject(i + 1, parametry[i]);
        }
        return prikaz;
    }
}
