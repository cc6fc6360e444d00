/*
 * Builds a fixed-size main frame with four buttons stacked in one column. Each button's listener
 * forwards to a private handler, and that handler constructs and shows a new frame of one of four
 * window classes. The handlers keep no reference to the frames they create. main only schedules
 * construction of this frame, so every component is built on the Swing event dispatch thread.
 */
package GUI;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JButton;

/**
 * The start of the program: one button for each window. Every click opens a new instance of that
 * window, and closing this window ends the program.
 */
public class HlavniOkno extends javax.swing.JFrame {

    public HlavniOkno() {
        // All components and listeners are created here, so the frame is complete before anyone
        // can call setVisible on it.
        initComponents();
    }

    private void initComponents() {
        jButtonDodavatele = new JButton();
        jButtonPozice = new JButton();
        jButtonPracovnici = new JButton();
        jButtonSkoleni = new JButton();

        // EXIT_ON_CLOSE ends the whole JVM, so every window opened from here disappears with this
        // one.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Evidence prodejen");
        // The size is fixed, so the width and height that pack computes from the layout stay as
        // they are.
        setResizable(false);

        jButtonDodavatele.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonDodavatele.setText("Evidence dodavatelů");
        // Each of the four listeners only forwards the event to its handler method below.
        jButtonDodavatele.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonDodavateleActionPerformed(evt);
            }
        });

        jButtonPozice.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPozice.setText("Volné pracovní pozice");
        jButtonPozice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPoziceActionPerformed(evt);
            }
        });

        jButtonPracovnici.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonPracovnici.setText("Evidence pracovníků");
        jButtonPracovnici.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonPracovniciActionPerformed(evt);
            }
        });

        jButtonSkoleni.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jButtonSkoleni.setText("Evidence školení");
        jButtonSkoleni.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonSkoleniActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // A 40-pixel gap on each side, with all buttons in one parallel group; each button prefers
        // 220 pixels and may grow to Short.MAX_VALUE, so all of them stretch to the same column
        // width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(40, 40, 40)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jButtonDodavatele, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(jButtonPozice, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(jButtonPracovnici, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                    .addComponent(jButtonSkoleni, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE))
                .addGap(40, 40, 40))
        );
        // The buttons go top to bottom in this order, with 30 pixels above and below and 18 pixels
        // between neighbours.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(30, 30, 30)
                .addComponent(jButtonDodavatele)
                .addGap(18, 18, 18)
                .addComponent(jButtonPozice)
                .addGap(18, 18, 18)
                .addComponent(jButtonPracovnici)
                .addGap(18, 18, 18)
                .addComponent(jButtonSkoleni)
                .addGap(30, 30, 30))
        );

        // pack must run before setLocationRelativeTo, because centring uses the packed size; null
        // centres the frame on the screen.
        pack();
        setLocationRelativeTo(null);
    }

    /**
     * A new instance is made on every click and no reference is kept, so repeated clicks open
     * several independent copies.
     */
    private void jButtonDodavateleActionPerformed(ActionEvent evt) {
        new EvidenceDodavatelu().setVisible(true);
    }

    private void jButtonPoziceActionPerformed(ActionEvent evt) {
        new EvidencePracovniPozice().setVisible(true);
    }

    private void jButtonPracovniciActionPerformed(ActionEvent evt) {
        new EvidencePracovniku().setVisible(true);
    }

    private void jButtonSkoleniActionPerformed(ActionEvent evt) {
        new EvidenceSkoleni().setVisible(true);
    }

    public static void main(String args[]) {
        // invokeLater moves construction off the main thread onto the event dispatch thread, as
        // Swing requires.
        java.awt.EventQueue.invokeLater(() -> new HlavniOkno().setVisible(true));
    }

    /**
     * These fields are assigned only in initComponents.
     */
    private JButton jButtonDodavatele;
    private JButton jButtonPozice;
    private JButton jButtonPracovnici;
    private JButton jButtonSkoleni;
}
