package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Copy-to-clipboard result option: type 1, always enabled, with an empty description. position,
 * label and selected are set from outside.
 */
public final class ClipboardOption implements ResultOption {
	public int position;
	public boolean selected;
	public String label;

	@Override
	public final int getPosition() {
		return position;
	}

	@Override
	public final String getLabel() {
		return label;
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final int getIconRes() {
		return R.drawable.ic_copy_to_clip_board_dark;
	}

	@Override
	public final boolean isEnabled() {
		return true;
	}

	@Override
	public final boolean isSelected() {
		return selected;
	}

	@Override
	public final String getDescription() {
		return "";
	}
}
