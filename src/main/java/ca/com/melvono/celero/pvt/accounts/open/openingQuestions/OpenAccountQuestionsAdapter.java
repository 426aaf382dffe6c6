/*
 * RecyclerView adapter that shows one card per opening question, with its title, description, an
 * optional tooltip icon and a radio group of answers. The question list is not stored here but
 * read from the callback on every call, so the count, the bound item and the answer listener all
 * see the callback's current list. Each bind rebuilds the radio group from the question's answers.
 * A checked change writes the selection back into the Answer objects, which therefore hold the
 * user's choices. The context field is set in onCreateViewHolder and is read by the holder and the
 * helper methods, so it must be set before any of them runs.
 */
package ca.com.melvono.celero.pvt.accounts.open.openingQuestions;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Answer;
import ca.com.melvono.celero.objects.accounts.open.openingQuestions.Question;
import ca.com.melvono.celero.pvt.accounts.open.QuestionsChooseCallback;
import ca.com.melvono.celero.utils.MobileViewUtils;

import java.util.List;

import textutils.StringUtils2;

public class OpenAccountQuestionsAdapter extends RecyclerView.Adapter<OpenAccountQuestionsAdapter.ViewHolder> {

    /**
     * More answers than this value get a vertical group of full-width buttons; this many or fewer
     * sit side by side.
     */
    private static final Integer RADIO_BUTTON_PER_LINE_NR = 2;
    private View view;
    /**
     * Taken from the parent in onCreateViewHolder; the ViewHolder constructor, fillRadioGroup and
     * showTooltipDialog read it, so they rely on onCreateViewHolder having run first.
     */
    private Context context;
    /**
     * Used only to measure the display width for side-by-side buttons.
     */
    private Activity activity;
    private QuestionsChooseCallback questionsChooseCallback;

    public OpenAccountQuestionsAdapter(Activity mActivity, QuestionsChooseCallback qcc) {
        questionsChooseCallback = qcc;
        activity = mActivity;
    }

    private void fillRadioGroup(LinearLayout ll, final Question questionData, final int position) {
        List<Answer> answers = questionData.getAnswers();
        int radioGroupOrientation;
        int radioButtonHeight;
        int radioButtonMarginTop;
        LinearLayout.LayoutParams rgParams;
        LinearLayout.LayoutParams rbParams;

        int nrOfOptions = answers.size();
        // These three integer resources are dp values or a divider; the dp values are converted to
        // pixels below.
        int radioButtonHeightInteger = context.getResources().getInteger(R.integer.open_account_radio_button_size);
        int radioGroupMarginTopInteger = context.getResources().getInteger(R.integer.open_account_radio_group_top_margin);
        int radioButtonWidthScreenDivider = context.getResources().getInteger(R.integer.open_account_radio_screen_divider);

        rgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        radioButtonMarginTop = MobileViewUtils.getMarginInPixelsFromDpValue(radioGroupMarginTopInteger, context);
        rgParams.topMargin = radioButtonMarginTop;

        // For example, with 3 answers the group is vertical and each button spans the parent width
        // at the resource height. With 2 answers, each button is the display width divided by the
        // divider resource using integer division, e.g. 1080 px / 3 = 360 px.
        if (nrOfOptions > RADIO_BUTTON_PER_LINE_NR) {
            radioGroupOrientation = LinearLayout.VERTICAL;
            radioButtonHeight = MobileViewUtils.getMarginInPixelsFromDpValue(radioButtonHeightInteger, context);
            rbParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, radioButtonHeight);
        } else {
            radioGroupOrientation = LinearLayout.HORIZONTAL;
            int radioButtonWidth = MobileViewUtils.getDisplayWidthPixels(activity) / radioButtonWidthScreenDivider;
            radioButtonHeight = MobileViewUtils.getMarginInPixelsFromDpValue(radioButtonHeightInteger, context);
            rbParams = new LinearLayout.LayoutParams(radioButtonWidth, radioButtonHeight);
        }

        RadioGroup radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(radioGroupOrientation);
        radioGroup.setLayoutParams(rgParams);
        // The tag stores the adapter position; the listener reads it back to find the question,
        // and it is current because the group is rebuilt on every bind.
        radioGroup.setTag(position);
        // The group's id is the question id plus one, e.g. question id 7 gives group id 8.
        int radioGroupID = questionData.getQuestionId() + 1;
        radioGroup.setId(radioGroupID);

        for (int i = 0; i < answers.size(); i++) {
            // For vertical groups only, the last button sets a bottom margin of 0 dp. rbParams is
            // the one params object handed to every button in this group, so the change applies to
            // it as a whole.
            if (radioGroupOrientation == LinearLayout.VERTICAL && (i == nrOfOptions - 1)) {
                int margin = MobileViewUtils.getMarginInPixelsFromDpValue(0, context);
                rbParams.bottomMargin = margin;
            }

            Answer answer = answers.get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radio_button, null, false);
            // Each button's id is its answer value parsed as an integer, so a non-numeric value
            // throws NumberFormatException. The listener later matches checkedId back to this
            // value as text, e.g. value "12" gives id 12 and "12".equals("12").
            int radioButtonId = Integer.parseInt(answer.getValue());
            radioButton.setId(radioButtonId);
            radioButton.setText(answer.getDescription());
            // Checked state comes from the Answer, so a rebound row shows the choice made earlier.
            radioButton.setChecked(answer.isSelected());
            radioButton.setLayoutParams(rbParams);
            radioGroup.addView(radioButton);
        }

        // The container is cleared before the new group is added, so a recycled holder shows
        // only the group for its current question.
        ll.removeAllViews();
        ll.addView(radioGroup);

        // The listener is attached only after the buttons are added and checked, so restoring
        // saved selections does not trigger it.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The position is read from the group's tag, and the question is looked up in the
                // callback's current list.
                int questionPosition = Integer.valueOf(group.getTag().toString());
                Question question = questionsChooseCallback.getQuestionList().get(questionPosition);

                for (Answer mAnswer : question.getAnswers()) {
                    // Every answer of the question is updated: the one whose value equals
                    // checkedId as text becomes selected and all others are cleared. E.g. checking
                    // id 12 selects the answer with value "12" and unsets the rest.
                    mAnswer.setSelected(mAnswer.getValue().equals(String.valueOf(checkedId)));
                }
            }
        });
    }

    private void showTooltipDialog(String question) {
        CeleroDialogBuilder ccb = new CeleroDialogBuilder();
        ccb.setMessage(question);
        ccb.setSingleButton(true);
        ccb.setCloseButtonText(context.getString(R.string.general_close));
        // The context is cast to FragmentActivity to reach its fragment manager, so the
        // RecyclerView's parent context must be one.
        ccb.build().show(((FragmentActivity) context).getSupportFragmentManager(), "CeleroDialog");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        if (questionsChooseCallback.getQuestionList() == null)
            return 0;
        else return questionsChooseCallback.getQuestionList().size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final Question questionData = questionsChooseCallback.getQuestionList().get(position);

        // A null entry leaves the holder's views as they were.
        if (questionData != null) {
            holder.title.setText(questionData.getDisplayValue());
            holder.description.setText(questionData.getDescription());
            fillRadioGroup(holder.radioGroupLt, questionData, position);
            // The tooltip icon is shown, and given a click listener, only when the tooltip has
            // text; otherwise it is removed from the layout.
            if (StringUtils2.hasText(questionData.getTooltip())) {
                holder.tooltip.setVisibility(View.VISIBLE);
                holder.tooltip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showTooltipDialog(questionData.getTooltip());
                    }
                });
            } else {
                holder.tooltip.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is where the context field gets its value, before the holder constructor below
        // reads it.
        context = parent.getContext();
        view = LayoutInflater.from(context).inflate(R.layout.item_open_account_question, parent, false);
        return new OpenAccountQuestionsAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView tooltip;
        TextView description;
        LinearLayout radioGroupLt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.open_account_question_title_tv);
            tooltip = (ImageView) itemView.findViewById(R.id.open_account_question_tooltip);
            // The content description uses the adapter's context, which onCreateViewHolder
            // assigned just before creating this holder.
            tooltip.setContentDescription(context.getString(R.string.etransfers_accessibility_interac_tooltip));
            description = (TextView) itemView.findViewById(R.id.open_account_question_desc_tv);
            radioGroupLt = (LinearLayout) itemView.findViewById(R.id.open_account_question_radio_group_lt);
        }
    }
}
