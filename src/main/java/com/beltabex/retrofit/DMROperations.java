/*
 * Runs the remittance flows. Each public method builds a RequestApi that pairs an Authentication
 * with an operation bean and enqueues it through APIService. On the main-thread callback it
 * updates whichever views the constructor supplied, shows a toast or opens the next screen. Calls
 * chain: checkRemitter either reveals the registration inputs or saves the remitter and calls
 * viewBeneficiary, which calls getBankIfscCode before opening ImpsTransferBalance; addRemitter
 * re-enters checkRemitter after a successful registration. Credentials come from ImpsSession user
 * details, except in getDmrRemport and payDmrPayment, where the caller passes them. A non-200
 * reply is shown through errorText, and a failed call shows the no-connection message.
 */
package com.beltabex.retrofit;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.beltabex.R;
import com.beltabex.activity.ImpsConsumerAuthActivity;
import com.beltabex.activity.ImpsTransferBalance;
import com.beltabex.adapter.DMRReportRecycler;
import com.lanbefen.apnaonlineseva.model.Authentication;
import com.beltabex.bean.BeneficiaryAdd;
import com.beltabex.bean.BeneficiaryVerify;
import com.beltabex.bean.BeneficiaryView;
import com.beltabex.bean.Fetchbank;
import com.beltabex.bean.Ifsc;
import com.beltabex.bean.ImpsReport;
import com.beltabex.bean.Map;
import com.beltabex.bean.MoneyTransfer;
import com.beltabex.bean.MyArrayList;
import com.beltabex.bean.RemitterRegistration;
import com.beltabex.bean.RequestApi;
import com.beltabex.bean.RequestInput;
import com.beltabex.bean.ResponceOutput;
import com.beltabex.bean.remitter;
import com.beltabex.fragment.OtpFragment;
import com.beltabex.utils.ImpsSession;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;

import static com.lanbefen.apnaonlineseva.retrofit.RetrofitClient.errorText;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DMROperations {
    /**
     * Fetched once per instance, so it stays bound to the RetrofitClient.baseUrl in force when
     * this object was created; a later base URL change reaches only new instances.
     */
    private APIService apiService = RetrofitClient.getApiService();
    /**
     * Replaced by a new adapter on each successful report reply.
     */
    private DMRReportRecycler mAdapter;
    /**
     * Sent as the Content-Type header on every request this class makes.
     */
    public static String contentype = "application/json";
    private Activity activity;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private RelativeLayout layoutdmrreport;

    /**
     * Optional: each use checks it for null first.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * Filled, with button, only by the constructor that takes them; checkRemitter reveals both
     * when the mobile has no remitter.
     */
    private TextInputLayout textInputLayout;

    private Button button;
    /**
     * Each constructor sets only the views one flow touches; views not passed stay null.
     */
    public DMROperations(Activity activity) {
        this.activity = activity;

    }

    /**
     * Pairs with verifyBeneficiary, which hides progressBar in both of its callbacks.
     */
    public DMROperations(Activity activity, ProgressBar otpreport_progress) {
        this.activity = activity;
        this.progressBar = otpreport_progress;
    }

    /**
     * Pairs with getDmrRemport, the only method that uses recyclerView and layoutdmrreport.
     */
    public DMROperations(Activity activity, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout layoutdmrreport) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.layoutdmrreport = layoutdmrreport;
    }

    /**
     * Enough for payDmrPayment, viewBeneficiary and addBeneficiary, which touch only the optional
     * loader.
     */
    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
    }

    /**
     * Pairs with checkRemitter and addRemitter, which reveal textInputLayout and button when the
     * remitter is unknown.
     */
    public DMROperations(Activity activity, AVLoadingIndicatorView avLoadingIndicatorView, TextInputLayout textInputLayout, Button button) {
        this.activity = activity;
        this.avLoadingIndicatorView = avLoadingIndicatorView;
        this.textInputLayout=textInputLayout;
        this.button=button;
    }

    /**
     * Fetches the report for a start and end date and shows it in recyclerView; the literal "1"
     * goes into ImpsReport as given.
     */
    public void getDmrRemport(String startdate ,String endate ,String username,String password){
        // The try covers only building and enqueuing the call; the callbacks run later on the main
        // thread, outside this block.
        try{
            RequestApi requestApi =new RequestApi(new RequestInput(new Authentication(username,password),new ImpsReport(startdate,endate,"1")));
            Call<ResponceOutput> responceOutputCall =apiService.getImpsReportAndroid(contentype,requestApi);
            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    // Both callbacks hide progressBar and show the report layout, so the spinner
                    // stops whatever the outcome; only a 200 reply fills the list.
                    progressBar.setVisibility(View.INVISIBLE);
                    layoutdmrreport.setVisibility(View.VISIBLE);
                    if(response.code() ==200){
                        // A fresh adapter and layout manager are set on each success, so a
                        // repeated query replaces the list instead of appending to it.
                        mAdapter = new DMRReportRecycler(activity,response.body().getList());
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);

                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(mAdapter);
                    }else{
                        String err =errorText(response);
                        Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    layoutdmrreport.setVisibility(View.VISIBLE);
                    Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    /**
     * The beneficiary's mobile, name, account, IFSC and id fill MoneyTransfer together with the
     * fixed "IMPS" and "Savings" values, then amount and the caller's mobile.
     */
    public void payDmrPayment(String amount, String remark, Map benificiary,String username,String password,String mobile){
        try{
            RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(username,password),
                    new MoneyTransfer(benificiary.getMobile(),benificiary.getName(),"IMPS",benificiary.getAccount(),
                            "Savings",benificiary.getIfsc(),benificiary.getId(),amount,mobile)));

            Call<ResponceOutput> responceOutputCall =apiService.doopmeMoneyTransfer(contentype,requestApi);

            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }

                    // Status "1" means the transfer went through. The activity returns result code
                    // 1 with the amount, the beneficiary and the fund transfer number, then
                    // finishes.
                    if(response.code()==200){
                        if(response.body().getStatus().equals("1")){
                            Intent intent = new Intent();
                            intent.putExtra("amount",amount);
                            intent.putExtra("parcelbeneficiary",benificiary);
                            intent.putExtra("parcelcons",response.body().getFundtransno());
                            activity.setResult(1,intent);
                            activity.finish();
                        }

                        // Shown for every 200 reply, whatever the status, so the server message
                        // explains a rejected transfer; with status "1" it appears as the activity
                        // closes.
                        Toast.makeText(activity,response.body().getMessage(),Toast.LENGTH_SHORT).show();
                    }else{
                        String err =errorText(response);
                        Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Second step of the lookup chain. The request carries only mobile; remitterid is just
     * forwarded in the intent.
     */
    public void viewBeneficiary(String remitterid, String mobile,Authentication authentication){

        try{
            RequestApi requestApi = new RequestApi(new RequestInput(authentication,
                    new BeneficiaryView(mobile)));

            Call<ResponceOutput> responceOutputCall = apiService.doopmeViewBeneficiary(contentype,requestApi);

            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {

                    ArrayList<MyArrayList> myArrayLists = new ArrayList<MyArrayList>();


                    // On a 200 reply the loader keeps running, because the chain goes on to
                    // getBankIfscCode, which hides it.
                    if(response.code()==200){

                        ResponceOutput output = response.body();
                        myArrayLists = output.getBeneficiaryresponse().getMyArrayList();


                        // ImpsTransferBalance is not started here; the intent goes to
                        // getBankIfscCode so the bank list can be attached first.
                        final Intent intent =new Intent(activity,ImpsTransferBalance.class);
                        intent.putParcelableArrayListExtra("parceloutput", myArrayLists);
                        intent.putExtra("mobile",mobile);
                        intent.putExtra("remitterid",remitterid);
                        getBankIfscCode(authentication,intent);

                    }else{
                        String err =errorText(response);
                        Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Last step of the chain. It fetches the bank IFSC list with the same Authentication, attaches
     * it as "parcelifsc", and starts ImpsTransferBalance with request code 1 and a left-push
     * animation.
     */
    private void getBankIfscCode(Authentication authentication, Intent intent) {



        try{
            RequestApi requestApi = new RequestApi(new RequestInput(authentication,
                    new Fetchbank()));

            Call<ResponceOutput> responceOutputCall =apiService.fetchbank(contentype,requestApi);

            responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                @Override
                public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                    // Hides the loader that has been running since checkRemitter.
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    if(response.code()==200){
                        ArrayList<Ifsc> ifscArrayList = new ArrayList<Ifsc>();
                        ResponceOutput output= response.body();
                        ifscArrayList = output.getIfsc();
                        intent.putParcelableArrayListExtra("parcelifsc", ifscArrayList);
                        activity.startActivityForResult(intent,1);
                        activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                    }else{
                        String err =errorText(response);
                        Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponceOutput> call, Throwable t) {
                    if(avLoadingIndicatorView!=null){
                        avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                    }
                    Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Entry point of the remitter lookup. Credentials come from the ImpsSession keys "userid" and
     * "pass", and the same Authentication is reused by viewBeneficiary and getBankIfscCode.
     */
    public void checkRemitter(String mobile ){

        final ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String,String> hashMap = impsSession.getUserDetails();

        final Authentication authentication = new Authentication(hashMap.get("userid"),hashMap.get("pass"));

        RequestApi requestApi = new RequestApi(new RequestInput(authentication,new remitter(mobile)));

        Call<ResponceOutput> responceOutputCall = apiService.checkRemitter(contentype,requestApi);
        responceOutputCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if(response.code()==200){
                    ResponceOutput responceOutput = response.body();

                    // Status "0" means no remitter for this mobile: the loader stops and the
                    // registration input and button appear, so addRemitter can follow.
                    if(responceOutput.getStatus().equals("0")){
                        if(avLoadingIndicatorView!=null){
                            avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                        }
                        textInputLayout.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);

                    }else{
                        // Any other status means the remitter exists. Its id and mobile are saved
                        // in ImpsSession before the beneficiaries are loaded, and the loader keeps
                        // running through the chain.
                        Toast.makeText(activity.getApplicationContext(),responceOutput.getMessage(),Toast.LENGTH_SHORT).show();
                       new ImpsSession(activity).saveRemitterID(responceOutput.getrEMID(),mobile);
                       viewBeneficiary(responceOutput.getrEMID(),mobile,authentication);
                    }
                }else{
                    String err =errorText(response);
                    Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                if(avLoadingIndicatorView!=null){
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Registers a beneficiary under remitterid. The activity must be an AppCompatActivity whose
     * layout holds framebeneficiary, because the success path casts it and replaces that
     * container.
     */
    public void addBeneficiary(String ben_mob, String ben_name, String ben_acc, String acc_type, String ben_ifsc,String remitterid,String mobile){
         try{
             final ImpsSession impsSession = new ImpsSession(activity);
             final HashMap<String,String> hashMap = impsSession.getUserDetails();

           final Authentication authentication = new Authentication(hashMap.get("userid"),hashMap.get("pass"));
             RequestApi requestApi = new RequestApi(new RequestInput(authentication,
                     new BeneficiaryAdd(ben_name,ben_acc,ben_ifsc,ben_mob,remitterid,acc_type,mobile)));

             Call<ResponceOutput> responceOutputCall = apiService.doopmeNewBeneficiary(contentype,requestApi);

             responceOutputCall.enqueue(new Callback<ResponceOutput>() {
                 @Override
                 public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                     if(avLoadingIndicatorView!=null){
                         avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                     }
                     if(response.code()==200){

                         ResponceOutput responceOutput = response.body();

                         if(responceOutput.getStatus().equals("1")){
                             // The OTP fragment gets the response payload and goes on the back
                             // stack, so Back returns to the beneficiary form.
                             FragmentTransaction fragmentTransaction =
                                     ((AppCompatActivity)activity).getSupportFragmentManager().beginTransaction();
                             fragmentTransaction.setCustomAnimations(R.anim.push_left_in,R.anim.push_left_out);
                             fragmentTransaction.replace(R.id.framebeneficiary, OtpFragment.newInstance(responceOutput.getResponse()));
                             fragmentTransaction.addToBackStack(null);
                             fragmentTransaction.commit();
                         }

                         Toast.makeText(activity,responceOutput.getMessage(),Toast.LENGTH_SHORT).show();
                     }else{
                         String err =errorText(response);
                         Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                     }
                 }

                 @Override
                 public void onFailure(Call<ResponceOutput> call, Throwable t) {
                     if(avLoadingIndicatorView!=null){
                         avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                     }
                     Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
                 }
             });

         }catch (Exception ex){
             ex.printStackTrace();
         }
    }

    /**
     * Registers a remitter, then on status "1" runs checkRemitter for the mobile number the server
     * returns. That lookup now finds the remitter and continues to the beneficiary list.
     */
    public void addRemitter(String rem_name, String rem_mob){

        ImpsSession impsSession = new ImpsSession(activity);
        HashMap<String, String> hashMap = impsSession.getUserDetails();

        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),
                new RemitterRegistration(rem_mob,rem_name)));

        Call<ResponceOutput> registerRemitterCall = apiService.doopmeRgisterRemitter(contentype,requestApi);

        registerRemitterCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                if(response.code()==200){
                    ResponceOutput responceOutput = response.body();
                    // Shows the raw status and message joined by "//"; for example, status 1 with
                    // message M reads "1//M".
                    Toast.makeText(activity,responceOutput.getStatus()+"//"+responceOutput.getMessage(),Toast.LENGTH_SHORT).show();

                    if(responceOutput.getStatus().equals("1")){

                        // A new instance with the same views runs the check and takes a fresh
                        // APIService from RetrofitClient.
                        DMROperations dmrOperations =new DMROperations(activity,avLoadingIndicatorView,textInputLayout,button);
                        dmrOperations.checkRemitter(responceOutput.getmOBILENO());

                    }

                }else{
                    String err =errorText(response);
                    Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                if(avLoadingIndicatorView!=null){
                    avLoadingIndicatorView.setVisibility(View.INVISIBLE);
                }
                Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Confirms a beneficiary with the OTP and the request number from the add step; it needs the
     * constructor that supplies progressBar.
     */
    public void verifyBeneficiary(String ben_mobile, Integer reqno, String otp,String rem_id){
        final ImpsSession impsSession = new ImpsSession(activity);
        final HashMap<String,String> hashMap = impsSession.getUserDetails();
        RequestApi requestApi = new RequestApi(new RequestInput(new Authentication(hashMap.get("userid"),hashMap.get("pass")),
                new BeneficiaryVerify(ben_mobile,reqno,otp,rem_id)));


        Call<ResponceOutput> verifyBeneficiaryCall = apiService.doopmeVerifyBeneficiary(contentype,requestApi);

        verifyBeneficiaryCall.enqueue(new Callback<ResponceOutput>() {
            @Override
            public void onResponse(Call<ResponceOutput> call, Response<ResponceOutput> response) {
                // The OTP screen hid its input while waiting: it comes back, so a wrong OTP can be typed again.
                progressBar.setVisibility(View.GONE);
                View otpInput = activity.findViewById(R.id.layoutotp);
                if(otpInput!=null) otpInput.setVisibility(View.VISIBLE);
                if(response.code()==200){
                    ResponceOutput responceOutput = response.body();
                    Toast.makeText(activity,responceOutput.getMessage(),Toast.LENGTH_SHORT).show();

                    if(responceOutput.getStatus().equals("1")){

                        // On status "1", the stored user details map goes as "parcelmap" to
                        // ImpsConsumerAuthActivity, which is started with request code 1.
                        final Intent intent =new Intent(activity,ImpsConsumerAuthActivity.class);
                        intent.putExtra("parcelmap",hashMap);
                        activity.startActivityForResult(intent,1);
                        activity.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_in);

                    }
                }
            else{
                    String err =errorText(response);
                    Toast.makeText(activity,err,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponceOutput> call, Throwable t) {
                // The same restore as onResponse, so the OTP can also be retried after a dropped
                // connection.
                progressBar.setVisibility(View.GONE);
                View otpInput = activity.findViewById(R.id.layoutotp);
                if(otpInput!=null) otpInput.setVisibility(View.VISIBLE);
                Toast.makeText(activity,R.string.no_connection,Toast.LENGTH_SHORT).show();
            }
        });


    }

}
