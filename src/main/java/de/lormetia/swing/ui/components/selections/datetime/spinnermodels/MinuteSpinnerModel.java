package de.lormetia.swing.ui.components.selections.datetime.spinnermodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein {@link SpinnerListModel}, welches die Minutenangaben 00, 01, …, 58, 59 enthält.
 * Das Model bildet den Kreis, d. h. von 59 wird auf 00 gesprungen und umgekehrt.
 */
public class MinuteSpinnerModel extends CyclingSpinnerListModel<String> {

	private static final long serialVersionUID = 1L;
	
	public MinuteSpinnerModel() {
		super( createMinutes() );
	}

	/**
	 * Zero-padding keeps every entry two characters long, so 7 becomes "07" and the list order
	 * matches the numeric order.
	 */
	private static List<String> createMinutes() {
		List<String> minutes = new ArrayList<>();
		for ( int minute = 0; minute < 60; ++minute ) {
			String minuteAsString = Integer.toString( minute );
			// Only values 0 to 9 have one digit and need the leading zero.
			if ( minuteAsString.length() < 2 ) minuteAsString = "0" + minuteAsString;
			minutes.add( minuteAsString );
		}
		return minutes;
	}

}
