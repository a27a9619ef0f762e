/*
 * Covers the general-information form. Tests load the profile and hospitals from getMedicalInfo,
 * use the picker dialogs that fill each field and check the values derived from them. They also
 * cover the field checks run on commit, the record-transfer prompt raised on leaving the name
 * field, and the two ways a save can end. The field form is set by open and read by shown, so each
 * test must call open first. Submitted values are read back from the JSON body of the
 * updateUserInfo request.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallavan.penyikang.App;
import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.InformationBean;
import com.dallavan.penyikang.utils.SharedPreferencesManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {
    /**
     * Screen under test, set by open and read by shown.
     */
    private GeneralInformationEditActivity form;

    /**
     * Starts the form and waits for its first getMedicalInfo call, which carries only the user id.
     * Tests that open a second form must reset the backend first so that this request is again at
     * index 0.
     */
    private GeneralInformationEditActivity open(Intent intent) throws Exception {
        form = start(GeneralInformationEditActivity.class, intent);
        assertEquals("[\"u1\"]", waitForRequests("getMedicalInfo", 1).get(0).body);
        return form;
    }

    /**
     * Text of a TextView on the current form; it throws if open has not run yet.
     */
    private String shown(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void theFormLoadsTheProfileAndEachPickerFillsItsField() throws Exception {
        open(new Intent(App.context, GeneralInformationEditActivity.class));
        assertEquals("张丽", shown(R.id.et_name));
        assertEquals("第一人民医院", shown(R.id.tv_chooseHospital));
        assertEquals("门诊", shown(R.id.tv_source));
        assertEquals("1990-03", shown(R.id.tv_userBirthday));
        assertEquals("北京市北京市东城区", shown(R.id.tv_userAddressBig));
        // The delivery section is visible because the loaded profile has one delivery: the add and
        // decline clicks below take the count from 1 to 2 and then to 0.
        assertEquals(View.VISIBLE, form.findViewById(R.id.lin_deliveryLayout).getVisibility());

        click(form.findViewById(R.id.tv_chooseHospital));
        // Choosing another hospital also loads that hospital's departments, sending its code.
        pick(1);
        assertEquals("妇幼保健院", shown(R.id.tv_chooseHospital));
        assertEquals("[\"h2\"]", waitForRequests("getKeShi", 1).get(0).body);
        click(form.findViewById(R.id.tv_source));
        pick(2);
        assertEquals("泌尿科", shown(R.id.tv_source));

        click(form.findViewById(R.id.tv_userHeight));
        // Height index 70 shows 170 cm, so the height list starts at 100. BMI is weight over
        // height in metres squared; with the loaded weight of about 58 kg, 58 / 2.89 gives 20.07.
        pick(70);
        assertEquals("170cm", shown(R.id.tv_userHeight));
        assertEquals("20.07", shown(R.id.tv_bmi));
        click(form.findViewById(R.id.tv_userWeightNow));
        // Weight index 20 shows 60 kg, so that list starts at 40, and 60 / 2.89 rounds to 20.76.
        pick(20);
        assertEquals("60kg", shown(R.id.tv_userWeightNow));
        assertEquals("20.76", shown(R.id.tv_bmi));
        click(form.findViewById(R.id.tv_beforePregnancyWeight));
        pick(20);
        click(form.findViewById(R.id.tv_beforeDeliveryWeight));
        // The gain is the before-delivery weight minus the pre-pregnancy weight. With both lists
        // on the same start, indices 35 and 20 differ by 15 kg.
        pick(35);
        assertEquals("15kg", shown(R.id.tv_increaseWeight));
        click(form.findViewById(R.id.tv_userAddressBig));
        pick(1, 0, 1);
        assertEquals("广东省广州市天河区", shown(R.id.tv_userAddressBig));
        click(form.findViewById(R.id.tv_userBirthday));
        // Birthday is picked as year and then month. The year is 38 entries after the list's first
        // year, the one the delivery-date pick below yields at index 0. Month index 10 is month 11
        // because months start at index 0.
        pick(38);
        pick(10);
        assertEquals("1988-11", shown(R.id.tv_userBirthday));
        click(form.findViewById(R.id.tv_deliveryDate));
        // Indices 0, 1 and 2 give the first year, the second month and the third day, so months
        // and days are also counted from index 0.
        pick(0, 1, 2);
        assertEquals("1950-02-03", shown(R.id.tv_deliveryDate));
        click(form.findViewById(R.id.tv_degreeOfEducation));
        pick(2);
        assertEquals("大学专科及以上", shown(R.id.tv_degreeOfEducation));
        click(form.findViewById(R.id.tv_waistline));
        // Waist index 40 is saved as 70 and hip index 60 shows 90 cm, so both lists start at 30.
        pick(40);
        click(form.findViewById(R.id.tv_hipline));
        pick(60);
        assertEquals("90cm", shown(R.id.tv_hipline));

        click(form.findViewById(R.id.iv_add));
        assertEquals("2", shown(R.id.tv_deliveryNumbers));
        click(form.findViewById(R.id.iv_decline));
        click(form.findViewById(R.id.iv_decline));
        assertEquals("0", shown(R.id.tv_deliveryNumbers));
        assertEquals(View.GONE, form.findViewById(R.id.lin_deliveryLayout).getVisibility());
        // Declining below zero is refused with a toast, and the count stays 0.
        click(form.findViewById(R.id.iv_decline));
        assertEquals("分娩次数不能小于0！", toast());

        click(form.findViewById(R.id.btn_commit));
        // The request body is a JSON array whose first element holds the saved fields.
        JsonObject saved = waitForRequests("updateUserInfo", 1).get(0).json().getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("张丽", saved.get("NAME").getAsString());
        assertEquals("12345678", saved.get("MEDNUM").getAsString());
        assertEquals("h2", saved.get("JGDM").getAsString());
        assertEquals("妇幼保健院", saved.get("JGDM_NAME").getAsString());
        assertEquals("泌尿科", saved.get("HALY").getAsString());
        assertEquals("0", saved.get("CHILDBIRTH_NUM").getAsString());
        // With no deliveries, the child weight is sent empty.
        assertEquals("", saved.get("CHILD_WEIGHT").getAsString());
        // Only year and month are picked, so the day is sent as 01. The address is the picked
        // region joined by a comma to the loaded detail line.
        assertEquals("1988-11-01", saved.get("BIRTHDAY").getAsString());
        assertEquals("广东省广州市天河区,景山街1号", saved.get("XXDZ").getAsString());
        assertEquals("170", saved.get("HEIGHT").getAsString());
        assertEquals("60", saved.get("WEIGHT").getAsString());
        assertEquals("20.76", saved.get("BMI").getAsString());
        assertEquals("70", saved.get("WAISTLINE").getAsString());
        assertEquals("90", saved.get("HIPLINE").getAsString());
        assertEquals("2", saved.get("HYZK").getAsString());
        // Education index 2 is sent as code 1, so the saved codes are not picker indices.
        assertEquals("1", saved.get("WHCD").getAsString());
        assertEquals("i1", saved.get("ID").getAsString());
        assertEquals("u1", saved.get("PFD_USER_ID").getAsString());
        // A save also stores the chosen hospital code and name in SharedPreferencesManager, then
        // opens MainActivity and finishes the form.
        assertEquals("妇幼保健院", SharedPreferencesManager.instance().getJgdm_NAME());
        assertEquals("h2", SharedPreferencesManager.instance().getJgdm());
        assertEquals(MainActivity.class.getName(), nextStarted(form).getComponent().getClassName());
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachMissingFieldIsRefusedWithARedTitle() throws Exception {
        // This profile has only a hospital and an id, so every required field starts empty.
        backend.reply("getMedicalInfo", "{\"code\":200,\"body\":{\"hospital\":[{\"organizcode\":\"h1\",\"organizname\":\"第一人民医院\","
                + "\"patient_SOURCE_TEXT\":\"门诊,住院\"}],\"info\":{\"id\":\"i1\"}}}");
        open(new Intent(App.context, GeneralInformationEditActivity.class));
        // Commit checks the fields in order: name, eight-digit record number, source, birthday,
        // address. It stops at the first failing one, toasting and turning that field's title red.
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请完善信息", toast());
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_nameTile)).getCurrentTextColor());
        ((EditText) form.findViewById(R.id.et_name)).setText("李娜");
        ((EditText) form.findViewById(R.id.et_binganNumber)).setText("1234");
        click(form.findViewById(R.id.btn_commit));
        // A record number shorter than eight digits gets its own message.
        assertEquals("请输入八位数字病案号", toast());
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_binganNumberTitle)).getCurrentTextColor());
        ((EditText) form.findViewById(R.id.et_binganNumber)).setText("12345678");
        click(form.findViewById(R.id.btn_commit));
        assertEquals("请完善信息", toast());
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_sourceTitle)).getCurrentTextColor());
        click(form.findViewById(R.id.tv_source));
        pick(0);
        click(form.findViewById(R.id.btn_commit));
        // The toast is read without checking it; only the red title matters here.
        toast();
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_userBirthdayTitle)).getCurrentTextColor());
        click(form.findViewById(R.id.tv_userBirthday));
        pick(38);
        pick(10);
        click(form.findViewById(R.id.btn_commit));
        toast();
        assertEquals(Color.RED, ((TextView) form.findViewById(R.id.tv_userAddressBigTitle)).getCurrentTextColor());
        // None of the refused commits sent anything to the server.
        assertEquals(0, backend.requests("updateUserInfo").size());
    }

    @Test
    public void leavingTheNameOrRecordFieldOffersToMoveTheRecordToThisPhone() throws Exception {
        open(new Intent(App.context, GeneralInformationEditActivity.class));
        EditText name = (EditText) form.findViewById(R.id.et_name);
        // Focus loss on the name field is simulated by calling its listener directly. The listener
        // asks checkUser with the name, the record number and the phone.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        assertEquals("[\"张丽\",\"12345678\",\"13800000000\"]", waitForRequests("checkUser", 1).get(0).body);
        // Confirming opens ChangePhoneActivity for a result, passing the phone the backend
        // returned. Result code 200 then makes the form load the profile again.
        click(dialog().findViewById(R.id.btn_yes));
        ShadowActivity.IntentForResult change = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChangePhoneActivity.class.getName(), change.intent.getComponent().getClassName());
        assertEquals("13900000000", change.intent.getStringExtra("phone"));
        shadowOf(form).receiveResult(change.intent, 200, null);
        waitForRequests("getMedicalInfo", 2);
    }

    @Test
    public void theFirstSaveAsksTheStateAndAnEditFromTheRecordReturns20() throws Exception {
        // With chooseState set, the save opens nothing until a choice is made in the dialog; only
        // then is MainActivity started.
        open(new Intent(App.context, GeneralInformationEditActivity.class).putExtra("chooseState", true));
        click(form.findViewById(R.id.btn_commit));
        waitForRequests("updateUserInfo", 1);
        assertEquals(null, nextStarted(form));
        click(dialog().findViewById(R.id.button));
        assertEquals(MainActivity.class.getName(), nextStarted(form).getComponent().getClassName());

        // Posted collects EventBus events. It is registered before the save so that the posted
        // InformationBean is caught.
        FeedbackAndMessagesTest.Posted posted = new FeedbackAndMessagesTest.Posted();
        EventBus.getDefault().register(posted);
        // Reset restarts the request counts that open and the updateUserInfo wait rely on.
        backend.reset();
        // With type 99, the save posts the filled InformationBean, sets result 20 and finishes
        // without opening another screen.
        open(new Intent(App.context, GeneralInformationEditActivity.class).putExtra("type", 99));
        click(form.findViewById(R.id.btn_commit));
        waitForRequests("updateUserInfo", 1);
        InformationBean information = (InformationBean) posted.events.get(posted.events.size() - 1);
        assertEquals("张丽", information.getUserName());
        assertEquals("12345678", information.getMEDNUM());
        assertEquals(20, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        assertNull(nextStarted(form));
    }
}
