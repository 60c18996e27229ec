package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Copy-to-clipboard setting: type 1, always a toggle, with an empty description. position (the
 * icon), label (the title) and selected (the checked state) are set from outside.
 */
public final class ClipboardOption implements MenuItem {
	public int position;
	public boolean selected;
	public String label;

	@Override
	public final int getIcon() {
		return position;
	}

	@Override
	public final String getTitle() {
		return label;
	}

	@Override
	public final int getType() {
		return 1;
	}

	@Override
	public final int getDarkIcon() {
		return R.drawable.ic_copy_to_clip_board_dark;
	}

	@Override
	public final boolean isToggle() {
		return true;
	}

	@Override
	public final boolean isChecked() {
		return selected;
	}

	@Override
	public final String getDescription() {
		return "";
	}
}
