/*
 * Maps a rank code, given as a string, to a localized title resource and sets it on a TextView,
 * with one method for club ranks and one for team ranks. Both match only the exact strings "0"
 * through "8"; any other value leaves the view's text unchanged.
 */
package com.quadetix.xj.utils;

import android.widget.TextView;

import com.quadetix.xj.R;

public class MeClubUtils {

    /**
     * 设置俱乐部头衔
     * @param textView
     * @param clubRank
     */
    public static void setClub(TextView textView,String clubRank){
        // A null clubRank throws NullPointerException, since a switch on a String dereferences it;
        // values such as "01" or " 1" fall to default and set nothing.
        switch (clubRank) {
            case "0":
                textView.setText(R.string.club_0);
                break;
            case "1":
                textView.setText(R.string.club_1);
                break;
            case "2":
                textView.setText(R.string.club_2);
                break;
            case "3":
                textView.setText(R.string.club_3);
                break;
            case "4":
                textView.setText(R.string.club_4);
                break;
            case "5":
                textView.setText(R.string.club_5);
                break;
            case "6":
                textView.setText(R.string.club_6);
                break;
            case "7":
                textView.setText(R.string.club_7);
                break;
            case "8":
                textView.setText(R.string.club_8);
                break;
            default:
                break;
        }
    }

    /**
     * 设置战队头衔
     * @param textView
     * @param teamRank
     */
    public static void setTeam(TextView textView,String teamRank){
        // Same rules as setClub, using the team_ resources: null throws, and anything outside "0"
        // to "8" keeps the current text.
        switch (teamRank) {
            case "0":
                textView.setText(R.string.team_0);
                break;
            case "1":
                textView.setText(R.string.team_1);
                break;
            case "2":
                textView.setText(R.string.team_2);
                break;
            case "3":
                textView.setText(R.string.team_3);
                break;
            case "4":
                textView.setText(R.string.team_4);
                break;
            case "5":
                textView.setText(R.string.team_5);
                break;
            case "6":
                textView.setText(R.string.team_6);
                break;
            case "7":
                textView.setText(R.string.team_7);
                break;
            case "8":
                textView.setText(R.string.team_8);
                break;
            default:
                break;
        }
    }
}
