/*
 * Binds one question picker and one answer field per question group in a RecyclerView, and keeps
 * every holder it creates so the screen can validate and read all rows at once. onCreateViewHolder
 * registers each holder in allViews, and onBindViewHolder fills its picker with the group's
 * question descriptions. validateCommonFields and getFilledData then walk allViews rather than the
 * group list.
 */
package ca.com.melvono.celero.adapters.securityQuestions;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions.QuestionGroup;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionsListAdapter extends RecyclerView.Adapter<SecurityQuestionsListAdapter.ViewHolder> {

    private List<QuestionGroup> questionGroupList;
    /**
     * Number shown after each question label. Each bind uses the current value and then adds one,
     * so the first bind reads 1 and the second reads 2. New holders also take their first label
     * from it.
     */
    private int currentQuestionGroupPosition = 1;

    /**
     * Every holder ever created, in creation order. getFilledData maps each holder to its question
     * group through the holder's adapter position.
     */
    private ArrayList<ViewHolder> allViews = new ArrayList<>();

    private int layoutId;

    public SecurityQuestionsListAdapter(int layoutId, List<QuestionGroup> questionGroupList) {
        this.layoutId = layoutId;
        this.questionGroupList = questionGroupList;
    }

    private void cleanAllErrors() {
        cleanAnswerError();
    }

    private void cleanAnswerError() {
        for (int i = 0; i < allViews.size(); i++) {
            allViews.get(i).answerCetv.hideErrorMessage();
        }
    }

    public void clear() {
        // The size is read before clearing because the removal notice needs the old count, and
        // after clear() the list reports zero.
        int count = questionGroupList.size();
        questionGroupList.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * Builds one Question for each holder that has a valid position and a picker selection, using
     * only the first selected index. For example, a holder at position 0 with index 2 selected
     * pairs its answer text with the value of group 0's third question. Skipped holders make the
     * result shorter than the group count.
     */
    public List<Question> getFilledData() {
        List<Question> questionList = new ArrayList<>();
        for (int i = 0; i < allViews.size(); i++) {
            int position = allViews.get(i).getAdapterPosition();
            // Skips holders that are detached (NO_POSITION), holders whose position is past the
            // list after clear(), and holders with an empty selection, where get(0) would throw.
            if (position != RecyclerView.NO_POSITION && position < this.questionGroupList.size()
                    && !allViews.get(i).changeSecurityQuestionPicker.getSelectedPositions().isEmpty()) {
                Integer index = allViews.get(i).changeSecurityQuestionPicker.getSelectedPositions().get(0);
                // The answer text is paired with the value of the chosen question from the group
                // the holder is currently bound to.
                questionList.add(new Question(allViews.get(i).answerCetv.getText(),
                        this.questionGroupList.get(position).getListOfQuestion().get(index).getValue()));
            }
        }
        return questionList;
    }

    @Override
    public int getItemCount() {
        return questionGroupList.size();
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Picker items keep the order of getListOfQuestion(), so a selected index maps straight
        // back to the same question in getFilledData.
        List<Question> qgList = questionGroupList.get(position).getListOfQuestion();
        ArrayList<SelectionItem> questions = new ArrayList<>();
        for (Question question : qgList) {
            questions.add(new SelectionItem(question.getDescription()));
        }

        holder.changeSecurityQuestionPicker.setListItems(questions);

        // The title and floating label use the bind counter rather than position, so the number
        // follows the order of binds.
        holder.changeSecurityQuestionPicker.setPickerDialogToolbarTitle(holder.itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
        holder.changeSecurityQuestionPicker.setPickerFloatingLabelText(holder.itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
        holder.changeSecurityQuestionPicker.refreshUI();
        currentQuestionGroupPosition++;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        allViews.add(viewHolder);
        return viewHolder;
    }

    /**
     * Clears answer errors first and then checks every holder without stopping early. Each empty
     * picker shows its error, and each answer runs its own validator. Returns false if any check
     * fails.
     */
    public boolean validateCommonFields() {
        cleanAllErrors();
        boolean validatedSuccessfully = true;

        for (int i = 0; i < allViews.size(); i++) {
            if (allViews.get(i).changeSecurityQuestionPicker.getSelectedItems() == null ||
                    allViews.get(i).changeSecurityQuestionPicker.getSelectedItems().isEmpty()) {
                validatedSuccessfully = false;
                allViews.get(i).changeSecurityQuestionPicker.showError();
            }
            if (!allViews.get(i).answerCetv.validateText())
                validatedSuccessfully = false;
        }
        return validatedSuccessfully;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EbkPickerView changeSecurityQuestionPicker;
        EbkEditTextView answerCetv;

        public ViewHolder(View itemView) {
            super(itemView);
            changeSecurityQuestionPicker = (EbkPickerView) itemView.findViewById(R.id.adapter_picker);
            // Gives the holder a first label from the counter's value at creation time.
            // onBindViewHolder replaces it.
            changeSecurityQuestionPicker.setPickerFloatingLabelText(itemView.getContext().getString(R.string.settings_private_change_security_questions_question) + " " + currentQuestionGroupPosition);
            changeSecurityQuestionPicker.refreshUI();

            answerCetv = (EbkEditTextView) itemView.findViewById(R.id.change_security_answer_cetv);
            ArrayList<ValidationRule> answerCetvRules = new ArrayList<>();
            // A single GreaterThan comparison against 0 becomes the answer's validator, which
            // validateText applies during validateCommonFields.
            answerCetvRules.add(new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null));
            GenericValidator answerCetvRequiredValidator = new GenericValidator(answerCetvRules);
            answerCetv.setGenericValidator(answerCetvRequiredValidator);
            answerCetv.refreshUI();
        }
    }
}
