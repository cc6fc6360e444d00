/*
 * A dialog that lists the workers assigned to one training. The caller stores the training id with
 * setIDSkoleni and then calls naplnTabulku. naplnTabulku joins pracovnici with SKOLENI_PRACOVNICI
 * through the connection that Pripojeni shares and puts the rows into a new table model. On an
 * SQLException the error is logged and the table keeps the model it had before.
 */
package GUI;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import propojeni.Pripojeni;

/**
 * Výpis zaměstnanců daného školení: a modal dialog with the workers who take the training whose ID
 * was set by setIDSkoleni.
 */
public class SkoleniZamVypisDialog extends javax.swing.JDialog {

    /**
     * Bound as the only query parameter in naplnTabulku, so it must be set before that call.
     */
    private String idSkoleni;

    public SkoleniZamVypisDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    public void setIDSkoleni(String idSkoleni) {
        this.idSkoleni = idSkoleni;
    }

    /**
     * Naplní tabulku pracovníky, kteří se účastní školení.
     */
    public void naplnTabulku() {
        // try-with-resources closes the statement and, with it, its result set. The rows come back
        // sorted by worker id.
        try (PreparedStatement prikaz = Pripojeni.ziskejPripojeni().prepareStatement("select idpracovnika, jmeno, prijmeni from pracovnici join SKOLENI_PRACOVNICI using(idpracovnika) where IDSKOLENI = ? order by idpracovnika")) {
            prikaz.setString(1, idSkoleni);
            ResultSet vysledek = prikaz.executeQuery();
            // These labels serve both as the column headers and as the names passed to getString,
            // so they must match the select list of the query.
            String[] sloupce = {"idpracovnika", "jmeno", "prijmeni"};
            // Every call starts a new empty model, so refilling the table replaces the earlier
            // rows and never adds to them.
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
            while (vysledek.next()) {
                Vector<String> radek = new Vector<>();
                for (String sloupec : sloupce) {
                    radek.add(vysledek.getString(sloupec));
                }
                model.addRow(radek);
            }
            // The table switches models only after every row has been read, so a failure partway
            // through leaves the old contents on screen.
            jTableZamestnanci.setModel(model);
        } catch (SQLException ex) {
            // The entry goes to the logger named after EvidenceProdejen with no message text, only
            // the exception.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        jTableZamestnanci = new JTable();

        // DISPOSE_ON_CLOSE releases only this dialog; the parent frame stays open.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Zaměstnanci školení");
        jScrollPane1.setViewportView(jTableZamestnanci);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The scroll pane prefers 420 by 220 pixels and can grow in both directions inside the
        // default container gaps.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addContainerGap())
        );

        // pack sizes the dialog from the preferred size of the scroll pane.
        pack();
    }

    private JScrollPane jScrollPane1;
    private JTable jTableZamestnanci;
}
