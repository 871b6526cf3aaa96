/*
 * Formats bank card number input in an EditText into groups of four characters separated by spaces
 * as the user types. The constructor registers the watcher on the EditText. beforeTextChanged
 * records the old length and space count and clears the shared buffer. onTextChanged copies the
 * new text into the buffer and decides whether formatting is needed. afterTextChanged strips and
 * reinserts the spaces, writes the text back and moves the cursor. The formatPending flag carries
 * the decision between the callbacks and also makes the nested callbacks fired by setText return
 * without formatting again.
 */
package com.brilano.dongchidi.customview;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class BankCardTextWatcher implements TextWatcher {
    private EditText editText;
    /**
     * Caps only the cursor position in afterTextChanged; the length of the text itself is not
     * limited here.
     */
    private int maxLength = DEFAULT_MAX_LENGTH;
    private static final int DEFAULT_MAX_LENGTH = 26;//输入卡号的最大长度
    private int previousLength = 0;//前一次输入字串长度
    private boolean formatPending = false;
    private StringBuffer buffer = new StringBuffer();
    private int spaceCount = 0;

    /**
     * 使用默认最大长度
     * @param editText  EditText
     */
    public static void bind(EditText editText){
        new BankCardTextWatcher(editText, DEFAULT_MAX_LENGTH);
    }

    /**
     * 自定义最大长度
     * @param editText EditText
     * @param maxLength int
     */
    public static void bindWithLimit(EditText editText, int maxLength){
        new BankCardTextWatcher(editText, maxLength);
    }


    /**
     * 给EditText绑定本监听类.
     *
     * @param editText
     * @param maxLength 最大字数
     */
    public BankCardTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        previousLength = charSequence.length();

        if (buffer.length() > 0) {
            buffer.delete(0, buffer.length());
        }

        // The old space count is compared later with the number of spaces after formatting, to
        // work out how far the cursor must jump.
        spaceCount = 0;
        for(int i = 0;i<charSequence.length();i++){
            if(charSequence.charAt(i) == ' '){
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int charSequenceLength = charSequence.length();

        buffer.append(charSequence.toString());

        // Formatting is skipped when the length did not change, when the text has at most 3
        // characters (no separator is needed yet), or when formatPending is already set, as in the
        // nested call caused by setText. In each of these cases the flag is cleared.
        if (charSequenceLength == previousLength || charSequenceLength <= 3
                || formatPending) {
            formatPending = false;
            return;
        }
        formatPending = true;

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (formatPending) {
            int selection = editText.getSelectionEnd();

            for (int i = 0; i < buffer.length(); ) {
                if (buffer.charAt(i) == ' ') {
                    buffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            int newSpaceCount = 0;
            for (int i = 0; i < buffer.length(); i++) {
                // Each insert shifts later characters, so these indices are where separators fall
                // after every four characters: "12345678" becomes "1234 5678". The loop bound
                // grows with the inserts, which allows up to five spaces.
                if (i == 4 || i == 9 || i == 14 || i == 19 || i == 24) {
                    buffer.insert(i, ' ');
                    newSpaceCount++;
                }
            }

            // Typing a fifth digit into "1234" leaves the cursor at 5 with one new space and none
            // before, so the cursor moves to 6, past the space. On deletion the cursor is not
            // moved back.
            if(newSpaceCount > spaceCount){
                selection += newSpaceCount - spaceCount;
            }

            char[] chars = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), chars, 0);
            String string = buffer.toString();

            // 显示当前的已成功的操作:
            // 如果删除了数字, 那么光标位置保持不变.
            // 如果添加了数字, 那么光标向后移动.
            // 如果添加了空格, 那么让光标再次跳过空格
            if (selection > string.length())
                selection = string.length();
            else if (selection < 0)
                selection = 0;

            // formatPending is still true here, so the nested onTextChanged only clears it and the
            // nested afterTextChanged does nothing.
            editText.setText(string);

            if (selection >= maxLength) {
                selection = maxLength;
            }
            Selection.setSelection(editText.getText(), selection);
            formatPending = false;
            }
    }
}
