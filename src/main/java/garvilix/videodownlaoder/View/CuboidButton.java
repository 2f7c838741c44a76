/*
 * A plain Button subclass with no behaviour of its own; its three constructors pass straight to
 * Button, so it can be built in code or inflated from a layout.
 */
package garvilix.videodownlaoder.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/*
 * The dialogs' button
 */
public class CuboidButton extends Button {
	public CuboidButton(Context context) { super(context); }
	public CuboidButton(Context context, AttributeSet attrs) { super(context, attrs); }
	public CuboidButton(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }
}
