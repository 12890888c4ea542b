/*
 * Maps Android data binding layout resources to their generated binding classes for the views they
 * were inflated into. getDataBinder switches on a layout resource id and calls the matching
 * binding class's static bind with the view and component. getLayoutId turns a view's string tag
 * into that same resource id, so a tag read from a view can be fed straight into getDataBinder.
 * convertBrIdToString maps a small integer binding-variable index to its name through a fixed
 * table. No method keeps or changes instance state, so the methods can be called in any order and
 * any number of times.
 */
package android.databinding;

import android.view.View;

import com.telrevan.captain.R;
import com.telrevan.captain.databinding.ActivityAboutBinding;
import com.telrevan.captain.databinding.ActivityCarryPlanBinding;
import com.telrevan.captain.databinding.ActivityCensusBinding;
import com.telrevan.captain.databinding.ActivityForgetBinding;
import com.telrevan.captain.databinding.ActivityHomeBinding;
import com.telrevan.captain.databinding.ActivityHotDetailBinding;
import com.telrevan.captain.databinding.ActivityLoginBinding;
import com.telrevan.captain.databinding.ActivityMessageListBinding;
import com.telrevan.captain.databinding.ActivityModifyPerInfoBinding;
import com.telrevan.captain.databinding.ActivityModifyPwdBinding;
import com.telrevan.captain.databinding.ActivityParameterBinding;
import com.telrevan.captain.databinding.ActivityPersonInfoBinding;
import com.telrevan.captain.databinding.ActivityPurchaseRecordBinding;
import com.telrevan.captain.databinding.ActivityRechargeBinding;
import com.telrevan.captain.databinding.ActivityRegisterAddInfoBinding;
import com.telrevan.captain.databinding.ActivityRegisterBinding;
import com.telrevan.captain.databinding.ActivityRegisterSetPwdBinding;
import com.telrevan.captain.databinding.ActivitySentenceBinding;
import com.telrevan.captain.databinding.ActivitySettingBinding;
import com.telrevan.captain.databinding.ActivityShareBinding;
import com.telrevan.captain.databinding.ActivityStudyTodayBinding;
import com.telrevan.captain.databinding.ActivityTestDetailBinding;
import com.telrevan.captain.databinding.ActivityTestFinishBinding;
import com.telrevan.captain.databinding.ActivityVerifyUserInfoBinding;
import com.telrevan.captain.databinding.ActivityVersionBinding;
import com.telrevan.captain.databinding.DialogFinishPlanBinding;
import com.telrevan.captain.databinding.DialogHintBinding;
import com.telrevan.captain.databinding.DialogPayBinding;
import com.telrevan.captain.databinding.ItemHotBinding;
import com.telrevan.captain.databinding.ItemMsgBinding;
import com.telrevan.captain.databinding.ItemPayBinding;
import com.telrevan.captain.databinding.ItemRechargeBinding;
import com.telrevan.captain.databinding.ItemRecordBinding;
import com.telrevan.captain.databinding.ItemSentenceListBinding;
import com.telrevan.captain.databinding.ItemTestBinding;
import com.telrevan.captain.databinding.PageHomeBinding;
import com.telrevan.captain.databinding.PageHotBinding;
import com.telrevan.captain.databinding.PageSentenceBinding;
import com.telrevan.captain.databinding.PageSentenceDetailBinding;
import com.telrevan.captain.databinding.PageSentenceListBinding;
import com.telrevan.captain.databinding.PageTestBinding;

/**
 * Holds no instance fields; every lookup is a switch on constants or an array read, so one
 * instance gives the same answers as any other.
 */
class DataBinderMapper {
    /**
     * Minimum SDK level recorded as a package-private compile-time constant that other classes in
     * this package can read; nothing in this class branches on it.
     */
    final static int TARGET_MIN_SDK = 15;

    /**
     * No fields to set up, so constructing an instance does no work.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a single root view; layoutId must be an R.layout constant and view
     * is expected to come from inflating that same layout. For example, passing
     * R.layout.dialog_pay runs DialogPayBinding.bind(view, component), and the binding object that
     * call returns becomes the result. component is passed through unchanged to every bind call.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants that differ from each other, so each R.layout
        // id reaches exactly one bind call, and the order of the cases has no effect on which one
        // runs.
        switch(layoutId) {
        case R.layout.activity_about:
            return ActivityAboutBinding.bind(view, component);
        case R.layout.activity_carry_plan:
            return ActivityCarryPlanBinding.bind(view, component);
        case R.layout.activity_census:
            return ActivityCensusBinding.bind(view, component);
        case R.layout.activity_forget:
            return ActivityForgetBinding.bind(view, component);
        case R.layout.activity_home:
            return ActivityHomeBinding.bind(view, component);
        case R.layout.activity_hot_detail:
            return ActivityHotDetailBinding.bind(view, component);
        case R.layout.activity_login:
            return ActivityLoginBinding.bind(view, component);
        case R.layout.activity_message_list:
            return ActivityMessageListBinding.bind(view, component);
        case R.layout.activity_modify_per_info:
            return ActivityModifyPerInfoBinding.bind(view, component);
        case R.layout.activity_modify_pwd:
            return ActivityModifyPwdBinding.bind(view, component);
        case R.layout.activity_parameter:
            return ActivityParameterBinding.bind(view, component);
        case R.layout.activity_person_info:
            return ActivityPersonInfoBinding.bind(view, component);
        case R.layout.activity_purchase_record:
            return ActivityPurchaseRecordBinding.bind(view, component);
        case R.layout.activity_recharge:
            return ActivityRechargeBinding.bind(view, component);
        case R.layout.activity_register:
            return ActivityRegisterBinding.bind(view, component);
        case R.layout.activity_register_add_info:
            return ActivityRegisterAddInfoBinding.bind(view, component);
        case R.layout.activity_register_set_pwd:
            return ActivityRegisterSetPwdBinding.bind(view, component);
        case R.layout.activity_sentence:
            return ActivitySentenceBinding.bind(view, component);
        case R.layout.activity_setting:
            return ActivitySettingBinding.bind(view, component);
        case R.layout.activity_share:
            return ActivityShareBinding.bind(view, component);
        case R.layout.activity_study_today:
            return ActivityStudyTodayBinding.bind(view, component);
        case R.layout.activity_test_detail:
            return ActivityTestDetailBinding.bind(view, component);
        case R.layout.activity_test_finish:
            return ActivityTestFinishBinding.bind(view, component);
        case R.layout.activity_verify_user_info:
            return ActivityVerifyUserInfoBinding.bind(view, component);
        case R.layout.activity_version:
            return ActivityVersionBinding.bind(view, component);
        case R.layout.dialog_finish_plan:
            return DialogFinishPlanBinding.bind(view, component);
        case R.layout.dialog_hint:
            return DialogHintBinding.bind(view, component);
        case R.layout.dialog_pay:
            return DialogPayBinding.bind(view, component);
        case R.layout.item_hot:
            return ItemHotBinding.bind(view, component);
        case R.layout.item_msg:
            return ItemMsgBinding.bind(view, component);
        case R.layout.item_pay:
            return ItemPayBinding.bind(view, component);
        case R.layout.item_recharge:
            return ItemRechargeBinding.bind(view, component);
        case R.layout.item_record:
            return ItemRecordBinding.bind(view, component);
        case R.layout.item_sentence_list:
            return ItemSentenceListBinding.bind(view, component);
        case R.layout.item_test:
            return ItemTestBinding.bind(view, component);
        case R.layout.page_home:
            return PageHomeBinding.bind(view, component);
        case R.layout.page_hot:
            return PageHotBinding.bind(view, component);
        case R.layout.page_sentence:
            return PageSentenceBinding.bind(view, component);
        case R.layout.page_sentence_detail:
            return PageSentenceDetailBinding.bind(view, component);
        case R.layout.page_sentence_list:
            return PageSentenceListBinding.bind(view, component);
        case R.layout.page_test:
            return PageTestBinding.bind(view, component);
        }
        // Reached for any id not listed above, including 0, which getLayoutId returns for an
        // unknown tag; callers must check for null before using the binding.
        return null;
    }

    /**
     * Variant for a layout bound from several root views; it returns null for every layoutId, so
     * no layout in this mapper is bound from an array of views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Turns a view tag into a layout resource id; each accepted tag has the form layout/, then the
     * layout name, then _0, and maps to the R.layout constant with that name, while any other
     * string yields 0.
     */
    int getLayoutId(String tag) {
        // A view with no tag gives null here; returning 0 at once avoids calling hashCode on null,
        // which would throw a NullPointerException.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java language, so the same tag text gives the same
        // code on every run, and a tag can be matched with one int switch instead of comparing it
        // against each known string in turn.
        final int code = tag.hashCode();
        // The hash only narrows the choice to one case; two different strings can share a hash
        // code, so each case still confirms the full text with equals before returning an id.
        switch(code) {
            // Pattern shared by every case: a tag whose hash equals the label but whose text
            // differs from the expected string falls to break and then to the final return 0,
            // rather than picking up a wrong layout id.
            case -2067739293: {
                if(tag.equals("layout/activity_recharge_0")) {
                    return R.layout.activity_recharge;
                }
                // Leaves the switch instead of falling into the next case, whose string check
                // would fail anyway, so a near-miss tag always ends at the shared return 0.
                break;
            }
            case -2063282957: {
                if(tag.equals("layout/page_sentence_detail_0")) {
                    return R.layout.page_sentence_detail;
                }
                break;
            }
            case -1954059703: {
                if(tag.equals("layout/activity_carry_plan_0")) {
                    return R.layout.activity_carry_plan;
                }
                break;
            }
            case -1941496256: {
                if(tag.equals("layout/page_sentence_list_0")) {
                    return R.layout.page_sentence_list;
                }
                break;
            }
            case -1927043225: {
                if(tag.equals("layout/dialog_pay_0")) {
                    return R.layout.dialog_pay;
                }
                break;
            }
            case -1916811250: {
                if(tag.equals("layout/page_test_0")) {
                    return R.layout.page_test;
                }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                    return R.layout.activity_about;
                }
                break;
            }
            case -1743898798: {
                if(tag.equals("layout/activity_message_list_0")) {
                    return R.layout.activity_message_list;
                }
                break;
            }
            case -1689538159: {
                if(tag.equals("layout/activity_study_today_0")) {
                    return R.layout.activity_study_today;
                }
                break;
            }
            case -1639886719: {
                if(tag.equals("layout/activity_census_0")) {
                    return R.layout.activity_census;
                }
                break;
            }
            case -1417212897: {
                if(tag.equals("layout/page_sentence_0")) {
                    return R.layout.page_sentence;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return R.layout.activity_setting;
                }
                break;
            }
            case -1306679322: {
                if(tag.equals("layout/activity_test_finish_0")) {
                    return R.layout.activity_test_finish;
                }
                break;
            }
            case -1284320502: {
                if(tag.equals("layout/item_test_0")) {
                    return R.layout.item_test;
                }
                break;
            }
            case -1229106871: {
                if(tag.equals("layout/item_record_0")) {
                    return R.layout.item_record;
                }
                break;
            }
            case -969332203: {
                if(tag.equals("layout/activity_purchase_record_0")) {
                    return R.layout.activity_purchase_record;
                }
                break;
            }
            case -655500194: {
                if(tag.equals("layout/activity_person_info_0")) {
                    return R.layout.activity_person_info;
                }
                break;
            }
            case -347240517: {
                if(tag.equals("layout/activity_modify_per_info_0")) {
                    return R.layout.activity_modify_per_info;
                }
                break;
            }
            case -318362135: {
                if(tag.equals("layout/activity_forget_0")) {
                    return R.layout.activity_forget;
                }
                break;
            }
            case -260402472: {
                if(tag.equals("layout/activity_verify_user_info_0")) {
                    return R.layout.activity_verify_user_info;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            }
            case -143059468: {
                if(tag.equals("layout/activity_modify_pwd_0")) {
                    return R.layout.activity_modify_pwd;
                }
                break;
            }
            case -34915234: {
                if(tag.equals("layout/activity_version_0")) {
                    return R.layout.activity_version;
                }
                break;
            }
            case 169251114: {
                if(tag.equals("layout/dialog_hint_0")) {
                    return R.layout.dialog_hint;
                }
                break;
            }
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                    return R.layout.activity_home;
                }
                break;
            }
            case 411712548: {
                if(tag.equals("layout/activity_test_detail_0")) {
                    return R.layout.activity_test_detail;
                }
                break;
            }
            case 481572627: {
                if(tag.equals("layout/page_hot_0")) {
                    return R.layout.page_hot;
                }
                break;
            }
            case 1194712215: {
                if(tag.equals("layout/item_hot_0")) {
                    return R.layout.item_hot;
                }
                break;
            }
            case 1199436491: {
                if(tag.equals("layout/item_msg_0")) {
                    return R.layout.item_msg;
                }
                break;
            }
            case 1201688114: {
                if(tag.equals("layout/item_pay_0")) {
                    return R.layout.item_pay;
                }
                break;
            }
            case 1452753327: {
                if(tag.equals("layout/activity_parameter_0")) {
                    return R.layout.activity_parameter;
                }
                break;
            }
            case 1474640613: {
                if(tag.equals("layout/activity_share_0")) {
                    return R.layout.activity_share;
                }
                break;
            }
            case 1848238175: {
                if(tag.equals("layout/item_recharge_0")) {
                    return R.layout.item_recharge;
                }
                break;
            }
            case 1897604639: {
                if(tag.equals("layout/activity_sentence_0")) {
                    return R.layout.activity_sentence;
                }
                break;
            }
            case 1906737344: {
                if(tag.equals("layout/activity_register_set_pwd_0")) {
                    return R.layout.activity_register_set_pwd;
                }
                break;
            }
            case 1990897348: {
                if(tag.equals("layout/item_sentence_list_0")) {
                    return R.layout.item_sentence_list;
                }
                break;
            }
            case 2000212206: {
                if(tag.equals("layout/activity_register_add_info_0")) {
                    return R.layout.activity_register_add_info;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            }
            case 2043648283: {
                if(tag.equals("layout/page_home_0")) {
                    return R.layout.page_home;
                }
                break;
            }
            case 2083045759: {
                if(tag.equals("layout/activity_hot_detail_0")) {
                    return R.layout.activity_hot_detail;
                }
                break;
            }
            case 2141236436: {
                if(tag.equals("layout/dialog_finish_plan_0")) {
                    return R.layout.dialog_finish_plan;
                }
                break;
            }
        }
        // 0 stands for no match, covering both an unknown hash and a hash that matched a case
        // whose equals check failed; for example, the tag layout/dialog_pay_1 is never accepted
        // because equals requires the exact text layout/dialog_pay_0.
        return 0;
    }

    /**
     * Looks up the name of a binding variable from its local index; indexes 0 to 3 give _all,
     * Type, type and viewModel in that order.
     */
    String convertBrIdToString(int localId) {
        // Bounds check against the table length, currently 4, so localId 4 or -1 returns null
        // instead of throwing ArrayIndexOutOfBoundsException; adding names to sKeys widens the
        // accepted range with no change here.
        if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // For localId 3 this reads viewModel; for 1 and 2 it reads Type and type, two separate
        // entries because Java string comparison is case-sensitive.
        String tmpVal = InnerBrLookup.sKeys[localId];
        return tmpVal;
    }

    /**
     * Nested static holder, so the name table is built when InnerBrLookup is first used, not when
     * DataBinderMapper is loaded.
     */
    private static class InnerBrLookup {
        /**
         * Array position is the local id used by convertBrIdToString, so inserting or reordering
         * entries changes which name every existing index resolves to; it is a non-final static
         * array, so any code in this class that writes into it changes later lookups.
         */
        static String[] sKeys = new String[]{
            "_all",
            "Type",
            "type",
            "viewModel"};
    }
}
