/*
 * A value object bundling drawable resource ids for a rating prompt: one icon for each star count
 * from zero to five, plus a feedback icon and a caller-supplied main color. The constructor fixes
 * every icon, so two instances can differ only in mainColor. equals, hashCode and toString each
 * cover all eight fields.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

public final class RatingModel {
    public final int feedbackIcon;
    public final int mainColor;
    public final int rating0StarIcon;
    public final int rating1StarIcon;
    public final int rating2StarIcon;
    public final int rating3StarIcon;
    public final int rating4StarIcon;
    public final int rating5StarIcon;

    public RatingModel(int mainColor) {
        this.rating1StarIcon = R.drawable.ic_rating_1;
        this.rating2StarIcon = R.drawable.ic_rating_2;
        this.rating3StarIcon = R.drawable.ic_rating_3;
        this.rating4StarIcon = R.drawable.ic_rating_4;
        this.rating5StarIcon = R.drawable.ic_rating_5;
        this.rating0StarIcon = R.drawable.ic_no_stars;
        this.feedbackIcon = R.drawable.ic_feedback;
        this.mainColor = mainColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingModel)) {
            return false;
        }
        RatingModel ratingModel = (RatingModel) obj;
        if (this.rating1StarIcon != ratingModel.rating1StarIcon || this.rating2StarIcon != ratingModel.rating2StarIcon || this.rating3StarIcon != ratingModel.rating3StarIcon || this.rating4StarIcon != ratingModel.rating4StarIcon || this.rating5StarIcon != ratingModel.rating5StarIcon || this.rating0StarIcon != ratingModel.rating0StarIcon || this.feedbackIcon != ratingModel.feedbackIcon || this.mainColor != ratingModel.mainColor) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the icon fields with multiplier 31 through HashUtil.combine, adds a fixed
        // constant, then folds in mainColor last. It uses the same eight fields as equals, so
        // equal instances hash equally.
        return Integer.hashCode(this.mainColor) + ((((Integer.hashCode(this.feedbackIcon) + HashUtil.combine(this.rating0StarIcon, HashUtil.combine(this.rating5StarIcon, HashUtil.combine(this.rating4StarIcon, HashUtil.combine(this.rating3StarIcon, HashUtil.combine(this.rating2StarIcon, Integer.hashCode(this.rating1StarIcon) * 31, 31), 31), 31), 31), 31)) * 31) - 363046035) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingModel(rating1star=");
        sb.append(this.rating1StarIcon);
        sb.append(", rating2star=");
        sb.append(this.rating2StarIcon);
        sb.append(", rating3star=");
        sb.append(this.rating3StarIcon);
        sb.append(", rating4star=");
        sb.append(this.rating4StarIcon);
        sb.append(", rating5star=");
        sb.append(this.rating5StarIcon);
        sb.append(", rating0star=");
        sb.append(this.rating0StarIcon);
        sb.append(", feedbackIcon=");
        sb.append(this.feedbackIcon);
        // channelId is fixed text in the output, not a field.
        sb.append(", channelId=@sample_channel, mainColor=");
        return BitMatrixUtil.appendAndBuild(sb, this.mainColor, ")");
    }
}
