package de.lormetia.swing.ui.components.selections.datetime.spinnermodels;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein {@link SpinnerListModel}, welches die Minutenangaben 00, 01, …, 58, 59 enthält.
 * Das Model bildet den Kreis, d. h. von 59 wird auf 00 gesprungen und umgekehrt.
 */
public class MinuteSpinnerModel extends CyclingSpinnerListModel<String> {

	/**
	 * Zero-padding keeps every entry two characters long, so 7 becomes "07" and the list order
	 * matches the numeric order.
	 */
	private static final long serialVersionUID = 1L;
	
	public MinuteSpinnerModel() {
		super( createMinutes() );
	}

	private static List<String> createMinutes() {
		List<String> hours = new ArrayList<>();
		for ( int hour = 0; hour < 60; ++hour ) {
			String hourAsString = Integer.toString( hour );
			// Only values 0 to 9 have one digit and need the leading zero.
			if ( hourAsString.length() < 2 ) hourAsString = "0" + hourAsString;
			hours.add( hourAsString );
		}
		return hours;
	}

}
