/*
 * Routes taps on the stats-and-goals screen. When the tapped view carries a StatEntry tag, its id
 * picks a body stat type and label. A stat with a non-zero value opens the stats chart; otherwise
 * the current user gets the set-goal form. Height is decided inside its own case. Untagged views
 * are the status and photos tabs, which start another screen and finish this one. The context must
 * be a StatsAndGoalsViewController whose own context is a StatsAndGoalsActivity, or the casts
 * throw ClassCastException.
 */
package com.ralberex.scenes.statsAndGoals;

import android.content.Intent;
import android.view.View;

import com.ralberex.AuthenticatedUser;
import com.ralberex.R;
import com.ralberex.ShowStatsActivity;
import com.ralberex.StatusActivity;
import com.ralberex.api.entity.stat.BodyStatType;
import com.ralberex.api.entity.stat.StatEntry;
import com.ralberex.api.type.UnitOfMeasure;
import com.ralberex.onClickDelegates.BaseOnClickDelegate;
import com.ralberex.scenes.albums.AlbumsActivity;
import com.ralberex.scenes.myProfile.MyProfile;
import com.ralberex.scenes.setGoal.SetGoalActivity;
import com.ralberex.util.Constants;

public class StatsAndGoalsClickDelegate extends BaseOnClickDelegate {

    public StatsAndGoalsActivity getActivity() {
        return (StatsAndGoalsActivity) getContext().getContext();
    }

    public StatsAndGoalsViewController getController() {
        return (StatsAndGoalsViewController) getContext();
    }

    @Override
    public void onClick(View view) {

        // A null tag sends the click to the tab branch below; a tag of any other type throws
        // ClassCastException here.
        StatEntry s = (StatEntry) view.getTag();
        BodyStatType statType = null;
        // Zero marks "no stat matched"; the check after the switch needs a positive resource id.
        int name = 0;
        if (s != null) {

            // Each stat has two ids, the table and the layout, and both map to the same type and
            // label.
            switch (view.getId()) {

                case R.id.weightstat_table:
                case R.id.weightstatlayout:
                    statType = BodyStatType.WEIGHT;
                    name = R.string.weight;
                    break;

                case R.id.bodyfat_table:
                case R.id.body_fatstatlayout:
                    statType = BodyStatType.BODYFAT;
                    name = R.string.body_fat;
                    break;

                case R.id.chest_table:
                case R.id.cheststatlayout:
                    statType = BodyStatType.CHEST;
                    name = R.string.chest;
                    break;

                case R.id.arms_table:
                case R.id.armsstatlayout:
                    statType = BodyStatType.ARMS;
                    name = R.string.arms;
                    break;

                case R.id.hips_table:
                case R.id.hipsstatlayout:
                    statType = BodyStatType.HIPS;
                    name = R.string.hips;
                    break;

                case R.id.waist_table:
                case R.id.waiststatlayout:
                    statType = BodyStatType.WAIST;
                    name = R.string.waist;
                    break;

                case R.id.thighs_table:
                case R.id.thighsstatlayout:
                    statType = BodyStatType.THIGHS;
                    name = R.string.thighs;
                    break;

                case R.id.calves_table:
                case R.id.calvesstatlayout:
                    statType = BodyStatType.CALVES;
                    name = R.string.calves;
                    break;

                case R.id.forearms_table:
                case R.id.forearmsstatlayout:
                    statType = BodyStatType.FOREARMS;
                    name = R.string.forearms;
                    break;

                case R.id.shoulders_table:
                case R.id.shouldersstatlayout:
                    statType = BodyStatType.SHOULDERS;
                    name = R.string.shoulders;
                    break;

                case R.id.neck_table:
                case R.id.neckstatlayout:
                    statType = BodyStatType.NECK;
                    name = R.string.neck;
                    break;
                // This case never sets statType, so the shared check after the switch skips
                // height, and height decides its screen here.
                case R.id.height_table:
                case R.id.heightstatlayout:

                    // Unlike the other stats, this reads the activity's isCurrentUser extra rather
                    // than the data source. The current user always gets the set-goal form, and
                    // any other viewer always gets the stats screen, even for a zero value.
                    if (getActivity().getIntent().getBooleanExtra("isCurrentUser", false)) {

                        // The unit comes from the signed-in user's profile, not the viewed user:
                        // imperial gives inches, anything else gives centimetres.
                        UnitOfMeasure unit = AuthenticatedUser.getInstance().getUser().getUnitOfMeasure();
                        Intent setGoal = new Intent(getActivity(), SetGoalActivity.class);
                        setGoal.putExtra("statEntry", s);

                        setGoal.putExtra("name", getActivity().getString(R.string.height));

                        if (unit.equals(UnitOfMeasure.IMPERIAL)) {
                            setGoal.putExtra("unit", getActivity().getString(R.string.in));
                        } else {
                            setGoal.putExtra("unit", getActivity().getString(R.string.cm));
                        }

                        setGoal.putExtra("statname", "height");

                        // isForUpdate is only added when a stat exists with a non-zero value;
                        // otherwise the extra is absent.
                        if (s.getStat() != null && s.getStatValue() != 0) {
                            setGoal.putExtra("isForUpdate", true);

                        }

                        getActivity().startActivityForResult(setGoal, Constants.EDIT_PHOTO);
                    } else {
                        showStatsScreen(s, R.string.height, BodyStatType.HEIGHT);
                    }
                    break;
                default:
                    break;

            }

            // For example, tapping weightstatlayout with a value of 80 opens the stats screen.
            // With a value of 0, the current user gets the set-goal form and another user gets
            // nothing.
            if (statType != null && name > 0) {

                if (s.getStat() != null && s.getStatValue() != 0) {
                    showStatsScreen(s, name, statType);
                } else if (((StatsAndGoalsDataSource) getContext().getDataSource()).isCurrentUser()) {
                    showSetGoalScreen(s, name, statType);
                }
            }


        } else {
            switch (view.getId()) {

                case R.id.status:
                    Intent in;
                    // For the current user, status opens StatusActivity with the full user object;
                    // for someone else, it opens MyProfile by user id only.
                    if (getActivity().getIntent().getBooleanExtra("isCurrentUser", false)) {
                        in = new Intent(getActivity(), StatusActivity.class);
                        in.putExtra("isCurrentUser", getActivity().getIntent().getBooleanExtra("isCurrentUser", false));
                        in.putExtra("user", getController().getUser());
                    } else {
                        in = new Intent(getActivity(), MyProfile.class);
                        in.putExtra("userId", getController().getUser().getUserId());
                    }
                    getActivity().startActivity(in);
                    // Finishing makes the new screen replace this one instead of stacking on it.
                    getActivity().finish();

                    break;
                case R.id.photos:
                    in = new Intent(getActivity(), AlbumsActivity.class);
                    in.putExtra("isCurrentUser", getActivity().getIntent().getBooleanExtra("isCurrentUser", false));
                    in.putExtra("user", getController().getUser());
                    in.putExtra("userId", getController().getUser().getUserId());
                    getActivity().startActivity(in);
                    getActivity().finish();

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks the unit label by comparing the string resource id. Weight gets lb or kg, body fat
     * gets "%", and every other stat gets in or cm, always following the signed-in user's unit
     * setting. The stat type goes as its enum toString, and the result comes back under request
     * code EDIT_PHOTO.
     */
    public void showSetGoalScreen(StatEntry s, int name, BodyStatType statname) {
        UnitOfMeasure unit = AuthenticatedUser.getInstance().getUser().getUnitOfMeasure();
        Intent setGoal = new Intent(getActivity(), SetGoalActivity.class);
        setGoal.putExtra("statEntry", s);
        setGoal.putExtra("name", getActivity().getString(name));

        if (name == R.string.weight) {

            if (unit.equals(UnitOfMeasure.IMPERIAL))
                setGoal.putExtra("unit", getActivity().getString(R.string.lb));
            else
                setGoal.putExtra("unit", getActivity().getString(R.string.kg));

        } else if (name == R.string.body_fat) {
            setGoal.putExtra("unit", "%");
        } else {

            if (unit.equals(UnitOfMeasure.IMPERIAL))
                setGoal.putExtra("unit", getActivity().getString(R.string.in));
            else
                setGoal.putExtra("unit", getActivity().getString(R.string.cm));
        }

        setGoal.putExtra("statname", statname.toString());
        getActivity().startActivityForResult(setGoal, Constants.EDIT_PHOTO);

    }

    public void showStatsScreen(StatEntry s, int name, BodyStatType statname) {
        Intent ProgressChartIntent = new Intent(getActivity(), ShowStatsActivity.class);
        // Passes the label as a raw resource id, whereas showSetGoalScreen passes the resolved
        // string.
        ProgressChartIntent.putExtra("name", name);
        ProgressChartIntent.putExtra("userid", getController().getUser().getUserId());
        ProgressChartIntent.putExtra("statname", statname.toString());
        ProgressChartIntent.putExtra("statEntry", s);
        // The chart screen's menu is enabled only when this screen was opened for the current
        // user.
        ProgressChartIntent.putExtra("DISPLAY_MENU", getActivity().getIntent().getBooleanExtra("isCurrentUser", false));
        getActivity().startActivityForResult(ProgressChartIntent, Constants.EDIT_PHOTO);
    }
}
