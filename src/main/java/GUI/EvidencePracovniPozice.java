/*
 * Maintains the PRACOVNI_POZICE table through a Swing window. It lists positions, shows one picked
 * row in the side fields and the description area, and inserts, updates or deletes a position from
 * those fields. The constructor builds the widgets, opens a connection through Pripojeni, fills
 * the table and loads the shop names into the combo box. A mouse press on a row writes
 * description, a fixed header and minimum requirements into one text area, and adding and editing
 * split that text back apart at the header. Shops are shown and entered by name, and each write
 * looks the name up to its IDPRODEJNY, commits on the shared connection and reloads the unfiltered
 * table.
 */
package GUI;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;

import propojeni.Pripojeni;

/**
 * Window whose handlers run their queries directly inside the Swing listeners, so each query holds
 * up the window until it returns.
 */
public class EvidencePracovniPozice extends javax.swing.JFrame {

/**
 * Shared by every query, update and commit in this window.
 */
private Connection pripojeni;
/**
 * Start offset of the requirements part of the description area. It is recomputed from the text
 * whenever a position is added or edited.
 */
private int indexZacatekPozadavku;
/**
 * End offset of the description part of the description area. It is recomputed from the text
 * whenever a position is added or edited.
 */
private int indexKonecPopisu;
    
    /**
     * The order matters: the widgets must exist before the queries write into them, and the
     * connection must be open before naplnTabulku and zjistiProdejny run. Those two replace the
     * placeholder table rows and combo items that initComponents sets. If the connection fails,
     * setUpConnection throws and construction stops here.
     */
    public EvidencePracovniPozice() {
        initComponents();
        setUpConnection();
        naplnTabulku(); 
        
        zjistiProdejny();
        // Wrapping breaks long descriptions at the area's width instead of making the scroll pane
        // scroll sideways.
        jTextAreaPozicePopis.setLineWrap(true);
    }

       /**
        * Shows every position, unfiltered. The count query sets the total label, then a second
        * query fills a fresh five-column model, and that model replaces whatever the table showed
        * before, including a store filter's six-column model. It runs at start, on filter reset
        * and after each add, edit or delete. SQL errors are only logged, and if one occurs before
        * setModel the table keeps its old model.
        */
       private void naplnTabulku() 
    {
       try (Statement st = pripojeni.createStatement()) {
            ResultSet rs = st.executeQuery("select count(*) as pocet from PRACOVNI_POZICE");
            if (rs.next()){
              jLabelPocetPracPozicH.setText(rs.getString("pocet"));
            }
           
            Statement prikaz = pripojeni.createStatement();
            ResultSet vysledek = prikaz.executeQuery("select IDPOZICE,NAZEVPOZICE,TYPZAVAZKU,PLAT,IDPRODEJNY from PRACOVNI_POZICE");

            // The array serves both as the column headers and as the result-set labels read for
            // each row, so each entry must match a selected column. The mouse handler later finds
            // columns by these same header names.
            String[] sloupce = {"IDPOZICE", "NAZEVPOZICE","TYPZAVAZKU","PLAT","IDPRODEJNY"};

            // The row count starts at zero and each result row is added as a Vector of strings.
            // Every cell, PLAT and the IDs included, is therefore held as a String, which the
            // casts in the mouse handler rely on.
            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
             while (vysledek.next()) {
                Vector<String> radek = new Vector<String>();
                for (String sloupec:sloupce){
                    radek.add(vysledek.getString(sloupec));
                    }
            model.addRow(radek);
            }
            jTablePozicePrehled.setModel(model); 
            prikaz.close();
           
         } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
     /**
      * Creates and lays out all widgets and wires each button, the combo box, the table and the
      * window closing to its handler method. The table and combo box get placeholder content here
      * that the constructor's later queries replace.
      */
     private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTablePozicePrehled = new JTable();
        jScrollPane2 = new JScrollPane();
        jTextAreaPozicePopis = new JTextArea();
        jLabelPocetPracPozicTXT = new JLabel();
        jButtonZrusFiltr = new JButton();
        jComboBoxVyberProdejnu = new JComboBox<>();
        jLabelPocetPracPozicH = new JLabel();
        jButtonPridej = new JButton();
        jButtonOdeber = new JButton();
        jButtonUprav = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jTextFieldIDH = new JTextField();
        jTextFieldNazevH = new JTextField();
        jTextFieldTypZavazkuH = new JTextField();
        jTextFieldPlatH = new JTextField();
        jLabel7 = new JLabel();
        jTextFieldProdejnaNazevH = new JTextField();

        // Closing disposes only this window, so other windows of the application stay open.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Volné pracovní pozice");
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jTablePozicePrehled.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String[] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // A row is loaded on mouse press, not on selection change, so moving the selection with
        // the keyboard does not fill the fields.
        jTablePozicePrehled.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                jTablePozicePrehledMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTablePozicePrehled);

        jTextAreaPozicePopis.setColumns(20);
        jTextAreaPozicePopis.setRows(5);
        jScrollPane2.setViewportView(jTextAreaPozicePopis);

        jLabelPocetPracPozicTXT.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabelPocetPracPozicTXT.setText("Celkový počet prac. pozic:");

        jButtonZrusFiltr.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButtonZrusFiltr.setText("Zruš filtr");
        jButtonZrusFiltr.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonZrusFiltrActionPerformed(evt);
            }
        });

        // Placeholder items that zjistiProdejny replaces with shop names; choosing an item runs
        // the store filter.
        jComboBoxVyberProdejnu.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        jComboBoxVyberProdejnu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jComboBoxVyberProdejnuActionPerformed(evt);
            }
        });

        jLabelPocetPracPozicH.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabelPocetPracPozicH.setText("0");

        jButtonPridej.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButtonPridej.setText("Přidej pracovní pozici");
        jButtonPridej.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPridejActionPerformed(evt);
            }
        });

        jButtonOdeber.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButtonOdeber.setText("Odstran prac. poz.");
        jButtonOdeber.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonOdeberActionPerformed(evt);
            }
        });

        jButtonUprav.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jButtonUprav.setText("Uprav prac. poz.");
        jButtonUprav.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonUpravActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel1.setText("ID pozice:");

        jLabel2.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel2.setText("Název pozice:");

        jLabel4.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel4.setText("Typ závazku:");

        jLabel5.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel5.setText("Plat:");

        jLabel7.setFont(new Font("Tahoma", 0, 14)); // NOI18N
        jLabel7.setText("Prodejna:");

        // The filter row, table and description area form the left column. The count, detail
        // fields and the three action buttons sit to the right. Fixed sizes and
        // setResizable(false) keep this arrangement from stretching.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jComboBoxVyberProdejnu, GroupLayout.PREFERRED_SIZE, 264, GroupLayout.PREFERRED_SIZE)
                        .addGap(12, 12, 12)
                        .addComponent(jButtonZrusFiltr, GroupLayout.PREFERRED_SIZE, 112, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 439, Short.MAX_VALUE)
                    .addComponent(jScrollPane2))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jButtonUprav, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonPridej)
                            .addComponent(jButtonOdeber, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabelPocetPracPozicTXT)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 83, Short.MAX_VALUE)
                        .addComponent(jLabelPocetPracPozicH, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jLabel2)
                            .addComponent(jLabel4)
                            .addComponent(jLabel5)
                            .addComponent(jLabel7)
                            .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE))
                        .addGap(55, 55, 55)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldNazevH)
                            .addComponent(jTextFieldProdejnaNazevH)
                            .addComponent(jTextFieldTypZavazkuH)
                            .addComponent(jTextFieldIDH)
                            .addComponent(jTextFieldPlatH))))
                .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jComboBoxVyberProdejnu, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButtonZrusFiltr, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabelPocetPracPozicTXT)
                    .addComponent(jLabelPocetPracPozicH))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 195, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextFieldIDH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextFieldNazevH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel2))
                        .addGap(9, 9, 9)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel4)
                            .addComponent(jTextFieldTypZavazkuH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jTextFieldPlatH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel5))
                        .addGap(36, 36, 36)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jTextFieldProdejnaNazevH, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel7))
                        .addGap(23, 23, 23)))
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jButtonPridej, GroupLayout.DEFAULT_SIZE, 37, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonUprav, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonOdeber, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jScrollPane2))
                .addContainerGap())
        );

        pack();
    }
  
    /**
     * Loads the pressed row into the detail fields and the description area. It reads IDPOZICE
     * from model column 0, which holds the ID in both table models, and fetches POPISPOZICE and
     * MINPOZADAVKY by that ID. It writes them as description, a blank line, the header and the
     * requirements, then looks up the shop name for the row's IDPRODEJNY. The add and edit
     * handlers split exactly this layout, so the header text must stay identical in all three
     * places.
     */
    private void jTablePozicePrehledMousePressed(MouseEvent evt) {
//vypise do popisu pracovni pozice rovnou i obsah MINPOZADAVKY
       int radek = jTablePozicePrehled.getSelectedRow();
       // No row sorter is set on the table, so the selected view row is used directly as the model
       // row.
       String idNabidky = String.valueOf(jTablePozicePrehled.getModel().getValueAt(radek, 0));
       
        try (PreparedStatement st = pripojeni.prepareStatement("select POPISPOZICE from PRACOVNI_POZICE where IDPOZICE = ?")) {
          st.setString(1, idNabidky);
          ResultSet rs = st.executeQuery();
            if(rs.next()){
            String popis = rs.getString("POPISPOZICE");
            // setText replaces the previous row's text, so the appends below start from this
            // position's description.
            jTextAreaPozicePopis.setText(popis);
         }
  
        String puvodniText = jTextAreaPozicePopis.getText();
        // Records where the description ends before the header is appended. The add and edit
        // handlers derive the same offset again from the text itself.
        indexKonecPopisu = puvodniText.length();
        // The header is preceded by exactly two line feeds, and the add and edit handlers subtract
        // these 2 characters from the header's position to find where the description ends.
        jTextAreaPozicePopis.append("\n\nMinimální požadavky:\n");
       
        PreparedStatement st2 = pripojeni.prepareStatement("select MINPOZADAVKY from PRACOVNI_POZICE where IDPOZICE = ?");
          st2.setString(1, idNabidky);
          ResultSet rs2 = st2.executeQuery();
            if(rs2.next()){
            String pozadavky = rs2.getString("MINPOZADAVKY");
            // JTextArea.append does nothing for a null string, so for a position without
            // requirements the text ends right after the header line.
            jTextAreaPozicePopis.append(pozadavky);
              }    
          st2.close();
          

         } catch (SQLException ex) {
            // A failure here is only logged, and the detail fields below are still filled from the
            // table row.
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
               // The store filter's model has MINPOZADAVKY at 2, which naplnTabulku's lacks, so the
               // cells after it are found by their column name.
               jTextFieldIDH.setText((String) jTablePozicePrehled.getModel().getValueAt(radek, 0));    
               jTextFieldNazevH.setText((String) jTablePozicePrehled.getModel().getValueAt(radek, 1)); 
               jTextFieldTypZavazkuH.setText((String) jTablePozicePrehled.getModel().getValueAt(radek, jTablePozicePrehled.getColumn("TYPZAVAZKU").getModelIndex()));
               jTextFieldPlatH.setText((String) jTablePozicePrehled.getModel().getValueAt(radek, jTablePozicePrehled.getColumn("PLAT").getModelIndex()));
          
         // udelame to same s JTextField- hodime to tam jeho nazev podle idprodejny  
          String idProdejny = String.valueOf(jTablePozicePrehled.getModel().getValueAt(radek, jTablePozicePrehled.getColumn("IDPRODEJNY").getModelIndex()));
          
              // Neither table model carries the shop name, so it is queried here. The add and edit
              // handlers later turn this name back into an ID. If no shop row matches, the field
              // keeps its previous text.
              try (PreparedStatement st = pripojeni.prepareStatement("select nazevprodejny from prodejny where idprodejny = ?")) {
          st.setString(1, idProdejny);
          ResultSet rs = st.executeQuery();
            if(rs.next()){
            String nazevProdejny = rs.getString("nazevprodejny");
            jTextFieldProdejnaNazevH.setText(nazevProdejny);
         }
         

         } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }                                     

    /**
     * obsluha comboboxu- vypise pracovni pozice na vybrane prodejne do tabulky
     * @param evt
     */
  
    private void jComboBoxVyberProdejnuActionPerformed(ActionEvent evt) {                                                       
    // Positions are matched through the join on idprodejny by the selected shop name, not by ID.
    // The six-column model built here replaces the table, and the count label keeps the unfiltered
    // total.
    try (PreparedStatement prikaz = pripojeni.prepareStatement("select IDPOZICE,NAZEVPOZICE,MINPOZADAVKY,TYPZAVAZKU,PLAT,IDPRODEJNY from PRACOVNI_POZICE\n"
                    + "join prodejny using(idprodejny) where nazevprodejny = ?")) {
            // getSelectedItem returns null when the combo box is empty, and String.valueOf then
            // binds the text "null".
            prikaz.setString(1, String.valueOf(jComboBoxVyberProdejnu.getSelectedItem()));
            ResultSet vysledek = prikaz.executeQuery();

            String[] sloupce = {"IDPOZICE", "NAZEVPOZICE","MINPOZADAVKY","TYPZAVAZKU","PLAT","IDPRODEJNY"};

            DefaultTableModel model = new DefaultTableModel(sloupce, 0);
             while (vysledek.next()) {
                Vector<String> radek = new Vector<String>();
                for (String sloupec:sloupce){
                    radek.add(vysledek.getString(sloupec));
                    }
            model.addRow(radek);
            }
            jTablePozicePrehled.setModel(model); 
           
         } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
       
    }                                                      

    /**
     * Event handler pro zruseni filtru.
     * @param evt
     */
   
    private void jButtonZrusFiltrActionPerformed(ActionEvent evt) {                                                 
   // Reloading restores the unfiltered five-column model and the total count, while the combo box
   // keeps showing its last choice.
   naplnTabulku();
    }                                                

   /**
    * @param evt
    * Event handler pro tlacitko "Pridej pracovni pozici"
    */
   
    private void jButtonPridejActionPerformed(ActionEvent evt) {                                              
     // Builds one insert from the detail fields and the description area. IDPOZICE is not in the
     // column list, so its value is left to the database. The parameters are bound out of order,
     // but each index matches its column: 1 NAZEVPOZICE, 2 MINPOZADAVKY, 3 TYPZAVAZKU, 4 PLAT, 5
     // POPISPOZICE, 6 IDPRODEJNY.
     try (PreparedStatement pst = pripojeni.prepareStatement
               ("Insert into PRACOVNI_POZICE(NAZEVPOZICE, MINPOZADAVKY, TYPZAVAZKU,PLAT,POPISPOZICE,IDPRODEJNY) values (?,?,?,?,?,?)")) {
            
         pst.setString(1, jTextFieldNazevH.getText());
      
        String vse = jTextAreaPozicePopis.getText();
        // Splits the area text back into description and requirements around the header. Example:
        // "Prodavac\n\nMinimální požadavky:\nMaturita" has the header at 10, so the description
        // ends at 8. The header plus "\n" is 21 characters, so the requirements start at 8 + 2 +
        // 21 = 31, giving "Prodavac" and "Maturita". The header must be present. Otherwise indexOf
        // returns -1 and substring(0, -3) throws StringIndexOutOfBoundsException, which the first
        // catch reports as a wrongly filled field.
        indexKonecPopisu = vse.indexOf("Minimální požadavky:") - 2;
        indexZacatekPozadavku = indexKonecPopisu + 2 + "Minimální požadavky:\n".length(); //konec popisu + dva konce radku + nadpis = zacatek pozadavku
        String popis = vse.substring(0, indexKonecPopisu);
        String pozadavky = vse.substring(indexZacatekPozadavku, vse.length());
        
        pst.setString(2, pozadavky);
        pst.setString(5, popis);
        pst.setString(3, jTextFieldTypZavazkuH.getText());
        // An empty or non-numeric salary throws NumberFormatException here, before anything is
        // written, and ends in the second catch.
        pst.setInt(4, Integer.parseInt(jTextFieldPlatH.getText()));
        
        //z nazvu zjistim, ktera prodejna je to idprodejny.. a tu tam vlozim
        int id = 0;
        PreparedStatement pstIdProdejny = pripojeni.prepareStatement("select idprodejny from prodejny where nazevprodejny = ?");
        pstIdProdejny.setString(1, jTextFieldProdejnaNazevH.getText());
        ResultSet rs = pstIdProdejny.executeQuery();
        while (rs.next()){
            // The ID is read as text and parsed, so a non-numeric IDPRODEJNY would also reach the
            // NumberFormatException catch.
            id = Integer.parseInt(rs.getString("idprodejny"));
       }
        pstIdProdejny.close();
         pst.setInt(6, id);
           // The dialog, commit and reload run only after executeUpdate returns, and any exception
           // above skips all three.
           pst.executeUpdate();      
         JOptionPane.showMessageDialog(null, "Pracovní pozice úspěšně vložena.");
         // commit() handles its own SQLException by logging it, so naplnTabulku runs in either
         // case.
         commit();
         naplnTabulku();                       
        } catch (SQLException | StringIndexOutOfBoundsException ex) {
          // Database errors on the insert and area text without the header both end here with the
          // same message.
          JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."); 
        } catch (NumberFormatException ex){
            JOptionPane.showMessageDialog(null, "Nebyla vybrána žádná pracovní pozice..");
        }
         
    }                                             

    /**
     * Event handler- funkce uprav
     * @param evt
     */
   
    private void jButtonUpravActionPerformed(ActionEvent evt) {
         // Updates the row whose IDPOZICE is typed in the ID field, using the insert's six
         // parameters plus a seventh for that ID. The area is split before the shop lookup, so
         // text without the header fails before the shop query runs.
         try (PreparedStatement pst = pripojeni.prepareStatement
        ("UPDATE PRACOVNI_POZICE SET NAZEVPOZICE=?, MINPOZADAVKY=?, TYPZAVAZKU=?,PLAT=?,POPISPOZICE=?,IDPRODEJNY=?WHERE IDPOZICE = ?")) {
            
        pst.setString(1, jTextFieldNazevH.getText());
        // The area is split into requirements and description as jButtonPridejActionPerformed does,
        // and without the header it is reported the same way.
        String vse = jTextAreaPozicePopis.getText();
        indexKonecPopisu = vse.indexOf("Minimální požadavky:") - 2;
        indexZacatekPozadavku = indexKonecPopisu + 2 + "Minimální požadavky:\n".length();
        // substring with one argument runs to the end of the text, giving the same requirements as
        // the insert's two-argument form.
        pst.setString(2, vse.substring(indexZacatekPozadavku));
        pst.setString(3, jTextFieldTypZavazkuH.getText());
        pst.setInt(4, Integer.parseInt(jTextFieldPlatH.getText()));
        
        //z nazvu zjistim, ktera prodejna je to idprodejny.. a tu tam vlozim
        int id = 0;
        // Uses the same name-to-ID lookup as the insert: no match binds 0, and several matches
        // take the last.
        PreparedStatement pstIdProdejny = pripojeni.prepareStatement("select idprodejny from prodejny where nazevprodejny = ?");
        pstIdProdejny.setString(1, jTextFieldProdejnaNazevH.getText());
        ResultSet rs = pstIdProdejny.executeQuery();
        while (rs.next()){
            id = Integer.parseInt(rs.getString("idprodejny"));
       }
        pstIdProdejny.close();
        pst.setString(5, vse.substring(0, indexKonecPopisu));
        // Bound as text, because a number would run into the WHERE that follows "?" in the SQL.
        pst.setString(6, String.valueOf(id));
        // The ID field must hold a number, and an empty field, as before any row is picked, throws
        // NumberFormatException into the second catch. An ID that matches no row updates nothing,
        // and the success dialog still appears.
        pst.setInt(7, Integer.parseInt(jTextFieldIDH.getText()));
           pst.executeUpdate();      
         JOptionPane.showMessageDialog(null, "Pracovní pozice upravena.");
         commit();
         naplnTabulku();                       
        } catch (SQLException | StringIndexOutOfBoundsException ex) {
          JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."); 
        } catch (NumberFormatException ex){
            JOptionPane.showMessageDialog(null, "Nebyla vybrána žádná pracovní pozice.");
        } 
    }                                          

    /**
     * Event handler- smaze pracovni pozici podle ID v poli
     * @param evt
     */
 
    private void jButtonOdeberActionPerformed(ActionEvent evt) {                                              
 // Deletes by the ID in the detail field, not by the table selection. The fields and the area keep
 // the deleted row's values afterwards.
 try (PreparedStatement smazat = pripojeni.prepareStatement
        ("DELETE from PRACOVNI_POZICE WHERE IDPOZICE = ?")) {
        // An empty or non-numeric ID means that no position was picked, which the second catch
        // reports. An ID that matches nothing deletes no rows, and the success dialog still appears.
        smazat.setInt(1, Integer.parseInt(jTextFieldIDH.getText()));
        smazat.executeUpdate();
        JOptionPane.showMessageDialog(null, "Pracovní pozice úspěšně smazána.");
        commit();
        naplnTabulku();
       
    }  catch (SQLException ex) {
          JOptionPane.showMessageDialog(null, "Veškerá povinná pole nebyly vyplněny, nebo nebyly vyplněny správně."); 
        } catch (NumberFormatException ex){
            JOptionPane.showMessageDialog(null, "Nebyla vybrána žádná pracovní pozice.");
        } 
    }                                             

   
    /**
     *  Event handler- kdyz se vyvola udalost formWindowClosing
     * @param evt
     */

  private void formWindowClosing(WindowEvent evt) {     
    dispose();
    }                                                          
    
       /**
        * Commits the open transaction on the shared connection after each insert, update and
        * delete here. An SQLException is logged and not rethrown, so callers cannot tell whether
        * the commit succeeded.
        */
       public void commit()  {
      try {
          pripojeni.commit();
      } catch (SQLException ex) {
          Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
      }
    }
        
    /**
     * The constructor calls this after initComponents and before either query, so every later
     * handler can rely on pripojeni being set.
     */
    private void setUpConnection(){
      try {
            // If this fails, the user is told and the window is not built.
            this.pripojeni = Pripojeni.ziskejPripojeni();
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(null, "Nepodařilo se připojit k databázi.");
            // Wrapping the checked SQLException keeps it as the cause and lets it leave the
            // constructor unchecked.
            throw new IllegalStateException(ex);
        }
    }
    
     /**
      * Replaces the combo box placeholders with every name from prodejny, in the order the query
      * returns them. Each item is the stored name itself, which is what the store filter binds
      * into its WHERE clause. On an SQL error the placeholder items stay.
      */
     private void zjistiProdejny(){
        try (Statement prikaz = pripojeni.createStatement()) {
            ResultSet vysledek = prikaz.executeQuery("select nazevprodejny from prodejny");
            ArrayList<String> listProdejen = new ArrayList<String>();
            while (vysledek.next()) {
               listProdejen.add(vysledek.getString(1));
            }

            // The model is raw, matching the raw JComboBox field it is set on.
            DefaultComboBoxModel model = new DefaultComboBoxModel();
            for (String prodejna : listProdejen){
            model.addElement(prodejna);
            }
            jComboBoxVyberProdejnu.setModel(model);
        } catch (SQLException ex) {
            Logger.getLogger(EvidenceProdejen.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
 
    private JButton jButtonOdeber;
    private JButton jButtonPridej;
    private JButton jButtonUprav;
    private JButton jButtonZrusFiltr;
    private JComboBox jComboBoxVyberProdejnu;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel7;
    /**
     * Shows the total set by naplnTabulku; the store filter leaves it unchanged.
     */
    private JLabel jLabelPocetPracPozicH;
    private JLabel jLabelPocetPracPozicTXT;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTablePozicePrehled;
    private JTextArea jTextAreaPozicePopis;
    /**
     * The five detail fields are filled by the mouse handler and read back by the add, edit and
     * delete handlers. They are editable, so a new position is typed straight into them.
     */
    private JTextField jTextFieldIDH;
    private JTextField jTextFieldNazevH;
    private JTextField jTextFieldPlatH;
    private JTextField jTextFieldProdejnaNazevH;
    private JTextField jTextFieldTypZavazkuH;
}
