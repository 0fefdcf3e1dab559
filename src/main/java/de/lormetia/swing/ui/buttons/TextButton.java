package de.lormetia.swing.ui.buttons;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Ersetzt den gewöhnlichen Swing-Button durch einen
 * mit MouseOver und ausreichend Rand, damit leicht
 * klickbar.
 */
public class TextButton extends JButton {
  private static final long serialVersionUID = -466500830104847789L;

  public TextButton(String title) {
    super(title);
    // This empty border is replaced by the etched border set below.
    setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
    setHorizontalAlignment(SwingConstants.LEFT);
    setContentAreaFilled(false);
    // Never takes keyboard focus away from other components.
    setFocusable(false);
    setBorder(BorderFactory.createEtchedBorder());
    setBorderPainted(false);
    addMouseListener(ButtonHelper.TOGGLE_BUTTON_MOUSE_LISTENER);
    setRolloverEnabled(true);
  }
}
