/*
 * A search dialog with a text field, a regular-expression checkbox and Close/Up/Down buttons,
 * stacked in one column by a grid bag layout. Up, Down and Enter in the field pass the text and
 * the checkbox state to the foreground graphics window's backward or forward search, and do
 * nothing when no window is in front. Text that is typed or pasted is cut down to printable ASCII.
 * Closing only hides the frame, so bringToFront can show it again with the old text selected.
 */
package GRAPHICS;

import MENU.MENUBAR.FrameMenuBar;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public final class SearchFrame extends Frame {
	private TextField textField;
	private Button up;
	private Button down;
	private Button close;

	private Checkbox patternSearch;
	private GridBagLayout gridBag;

	private ItemListener patternListener = new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
		}

		;
	};
	private ActionListener upListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			// Without this check, a search with no graphics window in front would throw; with it,
			// the click does nothing.
			if (GraphicsScreen.foregroundWindow() != null) {
				// The checkbox state is read here, each time a search runs, which is why its own
				// listener has nothing to do.
				GraphicsScreen.foregroundWindow().searchBackward(textField.getText(), patternSearch.getState());
			}
		}

		;
	};
	private ActionListener downListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			if (GraphicsScreen.foregroundWindow() != null) {
				GraphicsScreen.foregroundWindow().searchForward(textField.getText(), patternSearch.getState());
			}
		}

		;
	};
	private ActionListener closeListener = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			setVisible(false);
		}
	};

	private TextListener textListener = new TextListener() {
		public void textValueChanged(TextEvent e) {
			String text = textField.getText();
			int selectionStart = textField.getSelectionStart();
			int selectionEnd = textField.getSelectionEnd();
			// The string is rebuilt in full, and the two selection bounds are moved down as each
			// dropped character is found.
			String newText = "";
			int n = text.length();
			boolean badChar = false;

			for (int i = 0; i < n; i++) {
				char ch = text.charAt(i);
				// Keeps only printable ASCII, space through tilde. Each removed character before a
				// selection bound, as it was before the paste was cleaned, shifts that bound left by
				// one. For example, "a\tb" with the caret at 3 becomes "ab" with the caret at 2.
				if (ch >= ' ' && ch <= '~') {
					newText += ch;
				}
				else {
					badChar = true;
					if (i < textField.getSelectionStart())
						selectionStart--;
					if (i < textField.getSelectionEnd())
						selectionEnd--;
				}
			}

			// The field is only rewritten when something was dropped, so ordinary typing leaves
			// the text and the caret alone.
			if (badChar) {
				textField.setText(newText);
				textField.setSelectionStart(selectionStart);
				textField.setSelectionEnd(selectionEnd);
			}
		}
	};

	WindowListener windowListener = new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			setVisible(false);
		}
	};

	public SearchFrame() {
		super("Search");

		gridBag = new GridBagLayout();
		setLayout(gridBag);

		Label label = new Label("Search Text:");

		textField = new TextField("", 80);

		Panel buttons = new Panel();
		buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		patternSearch = new Checkbox("Regular Expression", false);
		buttons.add(patternSearch);

		close = new Button("Close");
		buttons.add(close);
		up = new Button("Up");
		buttons.add(up);
		down = new Button("Down");
		buttons.add(down);

		// Enter in the field runs the same forward search as the Down button.
		textField.addActionListener(downListener);
		textField.addTextListener(textListener);

		patternSearch.addItemListener(patternListener);

		up.addActionListener(upListener);
		down.addActionListener(downListener);
		close.addActionListener(closeListener);

		addWindowListener(windowListener);

		// A gridy of -1 is GridBagConstraints.RELATIVE, so the label, the field and the buttons
		// each go on the row below the one before. A weightx of 1 stretches each across the frame;
		// only the button panel has weighty 1, so it takes any extra height.
		place(label, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 0, -1, 1, 0);

		place(textField, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER, 0, -1, 1, 0);

		place(buttons, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 0, -1, 1, 1);

		setMenuBar(new FrameMenuBar(null));

		// pack sizes the frame to its parts, with the 80-column field setting the width; the focus
		// request comes after show so that it lands on a visible field.
		pack();
		show();
		textField.requestFocus();
	}

	/**
		Place a component using gridbag layout.
		@param c Component to place
		@param fill GridBagConstraint fill constraint
		@param anchor GridBag anchor constraint
		@param gridx GridBag gridx constraint
		@param gridy GridBag gridy constraint
		@param weightx GridBag weightx constraint
		@param weighty GridBag weighty constraint
	*/
	private void place(Component c, int fill, int anchor, int gridx, int gridy, int weightx, int weighty) {
		GridBagConstraints cons = new GridBagConstraints();
		cons.fill = fill;
		cons.anchor = anchor;
		cons.gridx = gridx;
		cons.gridy = gridy;
		cons.weightx = weightx;
		cons.weighty = weighty;

		gridBag.setConstraints(c, cons);
		add(c);
	}

	public void bringToFront() {
		show();
		toFront();
		textField.requestFocus();
		// Selecting the old text lets the next keystroke replace it.
		textField.selectAll();
	}
}
