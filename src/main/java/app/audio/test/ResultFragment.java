/*
 * Builds the results page from the four static result codes that the test fragments set with their
 * ok/failed buttons. For each test, a code of 1 shows a plain title, the success image and text,
 * and hides the retest button. Any other value, including the -1 default, shows the failed layout
 * with a visible retest button. The retest buttons and the restart link hand off to listeners that
 * move AudioTestActivity's pager, and RestartListener also clears all codes.
 */
package app.audio.test;

import titles.HighTestText;
import titles.LowTestText;
import titles.StereoTestText;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.o;

import fun.dev.audioequalizer.bluetoothearbudtest.musical.team.R;

/**
 * A {@link Fragment} to display test results
 *
 */
public class ResultFragment extends o
{

	/**
	 * Per-instance row views for the four tests, bound again each time x builds a view.
	 */
	public ImageView highRetest, lowRetest, stereoRetest, goldenRetest;
	public TextView goldenTitle, highTitle, lowTitle, stereoTitle;
	public ImageView highResultImg, lowResultImg, stereoResultImg, goldenResultImg;
	public TextView highResultText, lowResultText, stereoResultText, goldenResultText;
	public TextView highResultStatus, lowResultStatus, stereoResultStatus, goldenResultStatus;
	
	// 1 = passed, 0 = failed, -1 = not rated yet
	public static int highResult = -1;
	public static int lowResult = -1;
	public static int stereoResult = -1;
	public static int goldenResult = -1;
	/**
	 * Static, unlike the rows above, so each new x call overwrites views shared by every instance.
	 */
	public static ImageView fifthResultImg;
	public static TextView fifthResultText;
	public static TextView fifthTitle;
	public static ImageView fifthRetest;
	public static TextView fifthResultStatus;

	@Override
	public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		// No container, no view: the listener wiring and result rendering below are skipped.
		if(container == null)
			return null;
		
	    View v = inflater.inflate(R.layout.fragment_result, container, false);


		// Row ids carry the suffixes 1 to 5 in high, low, stereo, golden, fifth order, except the
		// first image, text and status ids, which have no suffix.
		highTitle = v.findViewById(R.id.tvTest1);
		lowTitle = v.findViewById(R.id.tvTest2);
		stereoTitle = v.findViewById(R.id.tvTest3);
		goldenTitle = v.findViewById(R.id.tvTest4);
		fifthTitle = v.findViewById(R.id.tvTest5);

		highRetest = v.findViewById(R.id.retest1);
		lowRetest = v.findViewById(R.id.retest2);
		stereoRetest = v.findViewById(R.id.retest3);
		goldenRetest = v.findViewById(R.id.retest4);
		fifthRetest = v.findViewById(R.id.retest5);

		highResultImg = v.findViewById(R.id.resultImg);
		lowResultImg = v.findViewById(R.id.resultImg2);
		stereoResultImg = v.findViewById(R.id.resultImg3);
		goldenResultImg = v.findViewById(R.id.resultImg4);
		fifthResultImg = v.findViewById(R.id.resultImg5);

		highResultText = v.findViewById(R.id.txt);
		highResultStatus = v.findViewById(R.id.status);
		lowResultText = v.findViewById(R.id.txt2);
		lowResultStatus = v.findViewById(R.id.status2);
		stereoResultText = v.findViewById(R.id.txt3);
		stereoResultStatus = v.findViewById(R.id.status3);
		goldenResultText = v.findViewById(R.id.txt4);
		goldenResultStatus = v.findViewById(R.id.status4);
		fifthResultText = v.findViewById(R.id.txt5);
		fifthResultStatus = v.findViewById(R.id.status5);

		// Each retest sends the pager to that test's page: 0 high, 1 low, 2 stereo, 3 golden, 4
		// fifth row.
		highRetest.setOnClickListener(new SelectTab0Listener());
		lowRetest.setOnClickListener(new SelectTab1Listener());
		stereoRetest.setOnClickListener(new SelectTab2Listener());
		goldenRetest.setOnClickListener(new SelectTab3Listener());
		fifthRetest.setOnClickListener(new SelectTab4Listener());
		v.findViewById(R.id.tvRestart).setOnClickListener(new RestartListener());

		// The codes are read once per view creation, so a rating made after this page was built
		// shows only when x runs again.
		if(highResult == 1) {
			highTitle.setText("High Test");
			highRetest.setVisibility(View.GONE);
			highResultImg.setImageResource(R.drawable.ic_success);
			highResultText.setText("Success Assessment");
			highResultStatus.setText("You did it");
		}
		else {
			// On API 24 (N) and later the title comes from HighTestText; earlier versions parse
			// the plain label with the one-argument Html.fromHtml.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				highTitle.setText(HighTestText.getHighTestText());
			}else{
				highTitle.setText(Html.fromHtml("High Test"));
			}

			highResultImg.setImageResource(R.drawable.ic_failed);
			highResultText.setText("Failed Assessment");
			highResultStatus.setText("Something Wrong");
			highRetest.setVisibility(View.VISIBLE);
		}

		// The low row follows the same pattern, driven by lowResult, which LowTestFragment's
		// ok/failed buttons set.
		if(lowResult == 1) {
			lowTitle.setText("Low Test");
			lowRetest.setVisibility(View.GONE);
			lowResultImg.setImageResource(R.drawable.ic_success);
			lowResultText.setText("Success Assessment");
			lowResultStatus.setText("You did it");
		}
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				lowTitle.setText(LowTestText.getLowTestText());
			}else{
				lowTitle.setText(Html.fromHtml("Low Test"));
			}
			lowResultImg.setImageResource(R.drawable.ic_failed);
			lowResultText.setText("Failed Assessment");
			lowResultStatus.setText("Something Wrong");
			lowRetest.setVisibility(View.VISIBLE);
		}

		// Stereo row, from stereoResult, which StereoTestFragment sets.
		if(stereoResult == 1) {
			stereoTitle.setText("Stereo Test");
			stereoRetest.setVisibility(View.GONE);
			stereoResultImg.setImageResource(R.drawable.ic_success);
			stereoResultText.setText("Success Assessment");
			stereoResultStatus.setText("You did it");
		}
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				stereoTitle.setText(StereoTestText.getStereoTestText());
			}else{
				stereoTitle.setText(Html.fromHtml("Stereo Test"));
			}
			stereoResultImg.setImageResource(R.drawable.ic_failed);
			stereoResultText.setText("Failed Assessment");
			stereoResultStatus.setText("Something Wrong");
			stereoRetest.setVisibility(View.VISIBLE);
		}

		// Golden row, read from goldenResult; an unrated or failed golden test leaves its retest
		// button pointing at page 3.
		if(goldenResult == 1) {
			goldenTitle.setText("Golden Test");
			goldenRetest.setVisibility(View.GONE);
			goldenResultImg.setImageResource(R.drawable.ic_success);
			goldenResultText.setText("Success Assessment");
			goldenResultStatus.setText("You did it");
		}
		else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				goldenTitle.setText(GoldenTestText.getGoldenTestText());
			}else{
				goldenTitle.setText(Html.fromHtml("Golden Test"));
			}
			goldenResultImg.setImageResource(R.drawable.ic_failed);
			goldenResultText.setText("Failed Assessment");
			goldenResultStatus.setText("Something Wrong");
			goldenRetest.setVisibility(View.VISIBLE);
		}

        return v;
	}

	/**
	 * Ignores the argument and always passes true to the superclass.
	 */
	@Override
    public void R(boolean menuVisible)
    {
		super.R(true);
    }

}
