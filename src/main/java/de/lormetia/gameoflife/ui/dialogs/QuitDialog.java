/*
 * Asks whether to end the program and records the answer in a flag that the caller reads through
 * doQuit after the dialog closes. The "Ja" button and the Enter key both call chooseToQuit, which
 * sets the flag. The "Nein" button and Escape both call chooseToGoON, which clears it. Either path
 * closes the dialog. Because the flag starts false, closing the window any other way reads as not
 * quitting.
 */
package de.lormetia.gameoflife.ui.dialogs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.dialogs.base.ModalDialogBase;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class QuitDialog extends ModalDialogBase
{
    private JFrame parentFrame;
    
    private boolean quit;

    public QuitDialog (Colorizer colorizer, final JFrame parentFrame, Image programImage)
    {
        super(parentFrame.getLocation(), programImage, "Game of Life beenden?", colorizer);
        setColors(getWindowAsComponent());
        this.parentFrame = parentFrame;
        quit = false;
        setKeyBindings();
        fillDialog();
    }
    
    private void setKeyBindings()
    {
        // Escape keeps the program running and Enter confirms quitting, using the same handlers as
        // the two buttons.
        setKeyBindingEscape(() -> chooseToGoON());
        setKeyBindingEnter(() -> chooseToQuit());
    }

    @Override
    protected void populateDialog()
    {
        add(createButtonPanel(), BorderLayout.CENTER);
        // Places the dialog 265 pixels right of and 90 pixels below the parent frame's top-left
        // corner. Without a frame it goes to the fixed screen point (350, 300).
        if (null != parentFrame)
        {
            Point location = parentFrame.getLocation();
            int x = (int) location.getX();
            int y = (int) location.getY();
            this.setLocation(x + 265, y + 90);
        }
        else
            this.setLocation(350, 300);
    }
    
    private JPanel createButtonPanel ()
    {
        JPanel panel = new JPanel();
        setColors(panel);
        panel.setLayout(new BorderLayout());
        
        JLabel innerTitle = new JLabel("Möchten sie das Programm wirklich beenden?");
        innerTitle.setBorder(new EmptyBorder(5, 10, 5, 10));
        setColors(innerTitle);
        panel.add(innerTitle, BorderLayout.NORTH);
        
        JPanel subPanel = new JPanel();
        setColors(subPanel);
        subPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 25, 10));
        panel.add(subPanel, BorderLayout.CENTER);
        
        JButton quitButton = new JButton("Ja");
        JButton goOnButton = new JButton("Nein");
        // Neither button can take focus, so the keyboard acts on the dialog only through the Enter
        // and Escape bindings.
        quitButton.setFocusable(false);
        goOnButton.setFocusable(false);
        setColors(quitButton);
        setColors(goOnButton);
        subPanel.add(quitButton);
        subPanel.add(goOnButton);
        
        quitButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                chooseToQuit();
            }
        });
        goOnButton.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                chooseToGoON();
            }
        });
        return panel;
    }

    private void chooseToGoON()
    {
        quit = false;
        closeDialog();
    }

    private void chooseToQuit()
    {
        quit = true;
        closeDialog();
    }
    
    /**
     * Only meaningful after the dialog has closed. It is true only when the user chose "Ja" or
     * pressed Enter.
     */
    public boolean doQuit()
    {
        return quit;
    }
}
