/*
 * A progress bar that draws one line of text centred over itself after the bar is drawn. Each
 * setter stores its value and calls postInvalidate, so the text can change from any thread and
 * appears on the next draw.
 */
package garvilix.videodownlaoder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/*
 * Displays text in the progress bar
 */

public class ProgressBarText extends ProgressBar {
	private String text = "";
	private int textColor = Color.BLACK;
	private float textSize = 14;

	public ProgressBarText(Context context) { super(context); }
	public ProgressBarText(Context context, AttributeSet attrs) { super(context, attrs); setAttrs(attrs); }
	public ProgressBarText(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); setAttrs(attrs); }

	private void setAttrs(AttributeSet attrs)   {
		if (attrs != null)   {
			TypedArray a = getContext().obtainStyledAttributes(attrs, android.support.v7.appcompat.R.styleable.AppCompatTheme, 0, 0);
			// The text comes from index 0 of the AppCompatTheme styleable. The colour and size are
			// then fixed to white and 15, whatever the XML sets.
			setText(a.getString(0));
			setTextColor(getResources().getColor(android.R.color.white));
			setTextSize(15);
			a.recycle();
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas)   {
		super.onDraw(canvas);
		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		// Subtracting the bounds centre centres the glyphs: width 200 with centerX 30 gives x 70.
		// Bounds above the baseline are negative, so height 40 with centerY -5 gives y 25.
		int x = (getWidth() / 2) - bounds.centerX();
		int y = (getHeight() / 2) - bounds.centerY();
		canvas.drawText(text, x, y, textPaint);
	}

	public String getText() { return text; }
	public synchronized void setText (String value)
	{
		// Null is stored as "", so onDraw never calls length() on null.
		if (value != null) { text = value; }
		else { text = ""; }
		postInvalidate();
	}
	public int getTextColor() { return textColor; }
	public synchronized void setTextColor(int value)
	{
		textColor = value;
		postInvalidate();
	}
	public float getTextSize() { return textSize; }
	public synchronized void setTextSize(float value)
	{
		textSize = value;
		postInvalidate();
	}
}
