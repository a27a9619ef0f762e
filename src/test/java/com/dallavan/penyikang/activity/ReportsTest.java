/*
 * Tests the inspection report screens: the list, the detail view with its image viewer, edit and
 * delete, and the upload form. The upload form checks its fields in a fixed order before posting a
 * multipart form to pgreport. The screens return result codes their callers react to: 20 after an
 * edit makes the details load again, and 200 after a delete makes the list load again. The picture
 * helper supplies real image files for the picker results.
 */
package com.dallavan.penyikang.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.bean.ReportDetailsBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import stub.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReportsTest extends AppTest {

    /**
     * Text of a TextView in the given activity.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportListOpensDetailsWhoseDeleteReloadsTheList() throws Exception {
        InspectionReportActivity list = start(InspectionReportActivity.class);
        assertEquals("[\"u1\"]", waitForRequests("findReportAll", 1).get(0).body);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertTrue(texts(item(rows, 1)).containsAll(Arrays.asList("尿流率报告", "2026-11-15")));

        // Details are opened for a result so the list can react to a delete.
        click(item(rows, 0));
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals("r1", opened.intent.getStringExtra("id"));
        ReportDetailsActivity details = start(ReportDetailsActivity.class, opened.intent);
        assertEquals("[\"r1\"]", waitForRequests("getReport", 1).get(0).body);
        assertEquals("2026-12-01", shown(details, R.id.tv_date));
        assertEquals("盆底肌肌电评估", shown(details, R.id.tv_name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_PDJJD).getVisibility());
        // The boxes follow the report's activity values. After the reply below, whose value is 3,
        // box 1 is cleared and box 3 stays checked. The two radio values are shown as grades.
        assertTrue(((CheckBox) details.findViewById(R.id.checkbox1)).isChecked());
        assertFalse(((CheckBox) details.findViewById(R.id.checkbox2)).isChecked());
        assertTrue(((CheckBox) details.findViewById(R.id.checkbox3)).isChecked());
        assertEquals("2级", shown(details, R.id.tv_muscle1));
        assertEquals("3级", shown(details, R.id.tv_muscle2));
        RecyclerView images = (RecyclerView) details.findViewById(R.id.recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());

        // Tapping an image opens ImgActivity with that image's full URL.
        click(item(images, 1).findViewById(R.id.image));
        Intent viewer = nextStarted(details);
        assertEquals(ImgActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18080/img/r1b.png", viewer.getStringExtra("img"));
        ImgActivity img = start(ImgActivity.class, viewer);
        assertEquals(View.VISIBLE, img.findViewById(R.id.photoView).getVisibility());

        // Edit passes the loaded report body itself as the bodyBean extra.
        click(details.findViewById(R.id.textViewRight));
        Intent edit = nextStarted(details);
        assertEquals(UpdateReportActivity.class.getName(), edit.getComponent().getClassName());
        ReportDetailsBean.BodyBean report = (ReportDetailsBean.BodyBean) edit.getSerializableExtra("bodyBean");
        assertEquals("r1", report.getInfo().getId());
        backend.reply("getReport", "{\"code\":200,\"body\":{\"info\":{\"id\":\"r1\",\"type\":\"1\",\"type_NAME\":\"盆底肌肌电评估\","
                + "\"time\":\"2026-12-01\",\"state\":\"0\",\"pdj_ACTIVITY\":\"3\",\"radio_1\":\"2\",\"radio_2\":\"3\"},\"img\":[]}}");
        // Result 20 from the editor makes the details fetch the report again and redraw the boxes
        // from the new reply.
        shadowOf(details).receiveResult(edit, 20, null);
        waitForRequests("getReport", 2);
        assertFalse(((CheckBox) details.findViewById(R.id.checkbox1)).isChecked());
        assertTrue(((CheckBox) details.findViewById(R.id.checkbox3)).isChecked());

        // Delete sends the report id, sets result 200 and finishes; the list reloads when it
        // receives 200.
        click(details.findViewById(R.id.btn_del));
        assertEquals("[\"r1\"]", waitForRequests("deleteSg", 1).get(0).body);
        assertEquals(200, shadowOf(details).getResultCode());
        assertTrue(details.isFinishing());
        shadowOf(list).receiveResult(opened.intent, 200, null);
        waitForRequests("findReportAll", 2);
    }

    @Test
    public void reportListShowsItsEmptyAndErrorStates() throws Exception {
        backend.reply("findReportAll", "{\"code\":200,\"body\":[]}");
        InspectionReportActivity empty = start(InspectionReportActivity.class);
        waitForRequests("findReportAll", 1);
        assertTrue(texts(empty).contains("暂无数据"));
        // The empty state also hides the list itself.
        assertFalse(empty.findViewById(R.id.recyclerView).isShown());

        backend.fail("findReportAll", 500);
        InspectionReportActivity failed = start(InspectionReportActivity.class);
        waitForRequests("findReportAll", 2);
        assertTrue(texts(failed).contains("加载失败"));
    }

    @Test
    public void aSubmittedAssessmentReportCannotBeEdited() throws Exception {
        backend.reply("getReport", "{\"code\":200,\"body\":{\"info\":{\"id\":\"r1\",\"type\":\"1\",\"type_NAME\":\"盆底肌肌电评估\","
                + "\"time\":\"2026-12-01\",\"state\":\"1\",\"pdj_ACTIVITY\":\"\",\"radio_1\":\"1\",\"radio_2\":\"1\"},\"img\":[]}}");
        // A report whose state is 1 cannot be edited: a toast is shown and nothing is started.
        ReportDetailsActivity details = start(ReportDetailsActivity.class, new Intent().putExtra("id", "r1"));
        waitForRequests("getReport", 1);
        click(details.findViewById(R.id.textViewRight));
        assertEquals("当前报告不可编辑", toast());
        assertEquals(null, nextStarted(details));
    }

    /**
     * Writes four bytes to a new temp file and returns its file URI, so each picked image points
     * at a file that exists. The name only makes the file prefixes differ.
     */
    private static Uri picture(String name) throws Exception {
        File file = File.createTempFile("picked" + name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        return Uri.fromFile(file);
    }

    @Test
    public void uploadingAnAssessmentReportChecksEachFieldAndPostsTheForm() throws Exception {
        UpdateReportActivity upload = start(UpdateReportActivity.class);
        RecyclerView images = (RecyclerView) upload.findViewById(R.id.recyclerView);
        // Before a type is chosen, both adding an image and saving are refused.
        click(item(images, 0).findViewById(R.id.image));
        assertEquals("请先选择报告类型", toast());
        click(upload.findViewById(R.id.btn_save));
        assertEquals("请选择报告类型", toast());

        click(upload.findViewById(R.id.lin_type));
        pick(0);
        // Choosing type index 0 fetches its example images with type code 1 and shows this
        // assessment's section.
        assertEquals("[\"1\"]", waitForRequests("getImg", 1).get(0).body);
        assertEquals("盆底肌肌电评估", shown(upload, R.id.tv_type));
        assertEquals(2, ((RecyclerView) upload.findViewById(R.id.recyclerViewExample)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, upload.findViewById(R.id.lin_PDJJD).getVisibility());
        click(upload.findViewById(R.id.btn_save));
        assertEquals("请上传报告图片", toast());

        click(upload.findViewById(R.id.lin_date));
        // The first entry of each date wheel gives the earliest date the picker offers.
        pick(0, 0, 0);
        assertEquals("2010-01-01", shown(upload, R.id.tv_date));

        click(item(images, 0).findViewById(R.id.image));
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Adding images sends ACTION_GET_CONTENT with request code 188. A result carrying ClipData
        // adds every item.
        assertEquals(188, picker.requestCode);
        ClipData clip = ClipData.newRawUri("", picture("a"));
        clip.addItem(new ClipData.Item(picture("b")));
        clip.addItem(new ClipData.Item(picture("c")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        // Three picked images plus the add slot make four items. Deleting one leaves two images,
        // which is why two file parts are posted.
        assertEquals(4, images.getAdapter().getItemCount());
        click(item(images, 2).findViewById(R.id.imgDel));
        assertEquals(3, images.getAdapter().getItemCount());

        click(upload.findViewById(R.id.btn_save));
        assertEquals("请选择肌电评估结果", toast());
        ((CheckBox) upload.findViewById(R.id.checkbox4)).setChecked(true);
        ((CheckBox) upload.findViewById(R.id.checkbox1)).setChecked(true);
        // Box 4 excludes the others, so checking box 1 clears it.
        assertFalse(((CheckBox) upload.findViewById(R.id.checkbox4)).isChecked());
        ((CheckBox) upload.findViewById(R.id.checkbox3)).setChecked(true);
        click(upload.findViewById(R.id.btn_save));
        // After the activity boxes, the two muscle grades are required in turn.
        assertEquals("请选择一类肌", toast());
        click(upload.findViewById(R.id.lin_muscle1));
        pick(2);
        click(upload.findViewById(R.id.btn_save));
        assertEquals("请选择二类肌", toast());
        click(upload.findViewById(R.id.lin_muscle2));
        pick(3);
        assertEquals("3级", shown(upload, R.id.tv_muscle2));

        click(upload.findViewById(R.id.btn_save));
        Backend.Request form = waitForRequests("pgreport", 1).get(0);
        // A new report sends an empty ID and no server image paths. The checked boxes are joined
        // with commas, and each grade index is sent as its number.
        assertEquals(Arrays.asList(""), form.part("ID"));
        assertEquals(Arrays.asList("1"), form.part("TYPE"));
        assertEquals(Arrays.asList("盆底肌肌电评估"), form.part("TYPE_NAME"));
        assertEquals(Arrays.asList("2010-01-01"), form.part("TIME"));
        assertEquals(Arrays.asList("u1"), form.part("PFD_USER_ID"));
        assertEquals(Arrays.asList("1,3"), form.part("PDJ_ACTIVITY"));
        assertEquals(Arrays.asList("2"), form.part("RADIO_1"));
        assertEquals(Arrays.asList("3"), form.part("RADIO_2"));
        assertEquals(Arrays.asList(""), form.part("IMG_LJ"));
        assertEquals(2, form.part("file").size());
        // On success the screen toasts, returns result 20 and finishes.
        assertEquals("报告上传成功！", toast());
        assertEquals(20, shadowOf(upload).getResultCode());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void editingAReportSendsItsIdAndKeepsItsServerImages() throws Exception {
        ReportDetailsBean.BodyBean report = new ReportDetailsBean.BodyBean();
        ReportDetailsBean.BodyBean.InfoBean info = new ReportDetailsBean.BodyBean.InfoBean();
        info.setId("r2");
        info.setType("2");
        info.setType_NAME("尿流率报告");
        info.setTime("2026-11-15");
        info.setRadio_1("");
        info.setRadio_2("");
        report.setInfo(info);
        report.setImg(Arrays.asList("http://127.0.0.1:18080/img/a.png", "http://127.0.0.1:18080/img/b.png"));
        // An existing report arrives as bodyBean. Its type can no longer be changed, and its
        // example images are still loaded.
        UpdateReportActivity edit = start(UpdateReportActivity.class, new Intent().putExtra("bodyBean", report));
        waitForRequests("getImg", 1);
        click(edit.findViewById(R.id.lin_type));
        assertEquals("报告类型不可改变", toast());

        click(edit.findViewById(R.id.btn_save));
        Backend.Request form = waitForRequests("pgreport", 1).get(0);
        // The save sends the report's id, its server images joined with commas in IMG_LJ, and no
        // new files.
        assertEquals(Arrays.asList("r2"), form.part("ID"));
        assertEquals(Arrays.asList("http://127.0.0.1:18080/img/a.png,http://127.0.0.1:18080/img/b.png"), form.part("IMG_LJ"));
        assertEquals(0, form.part("file").size());
        assertEquals("报告修改成功", toast());
        assertEquals(20, shadowOf(edit).getResultCode());
    }

    @Test
    public void aFailedUploadKeepsTheScreen() throws Exception {
        backend.fail("pgreport", 500);
        // The voiding-diary report name maps to type code 3, used for both the example images and
        // the form.
        UpdateReportActivity upload = start(UpdateReportActivity.class, new Intent().putExtra("reportName", "排尿日记"));
        assertEquals("[\"3\"]", waitForRequests("getImg", 1).get(0).body);
        RecyclerView images = (RecyclerView) upload.findViewById(R.id.recyclerView);
        click(item(images, 0).findViewById(R.id.image));
        // A single pick comes back as the intent's data rather than as ClipData.
        Intent picked = new Intent().setData(picture("d"));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        click(upload.findViewById(R.id.btn_save));
        List<Backend.Request> forms = waitForRequests("pgreport", 1);
        assertEquals(Arrays.asList("3"), forms.get(0).part("TYPE"));
        // A failed post toasts and leaves the screen open for another try.
        assertEquals("报告上传失败请重试", toast());
        assertFalse(upload.isFinishing());
    }
}
