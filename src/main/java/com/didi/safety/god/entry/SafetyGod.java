/*
 * Static entry point for the safety SDK. The init overloads set up the base SDK and its helpers,
 * register SafetyGodModule with FusionEngine, and initialise SafetyEngine. They also record scene,
 * sourceType and clientInfo in static fields that the whole process shares. Callers build a Config
 * through Builder, and the start methods hand it to SafetyEngine, either as the object itself or
 * flattened into a JSONObject. A registered MessageListener is kept here for dispatchMessage and
 * is also passed on to SafetyEngine.
 */
package com.didi.safety.god.entry;

import android.content.Context;
import android.text.TextUtils;

import com.didi.onehybrid.FusionEngine;
import com.didi.safety.god.ClientInfo;
import com.didi.safety.god.MessageListener;
import com.didi.safety.god.fusion.SafetyGodModule;
import com.didichuxing.dfbasesdk.utils.AssertUtils;
import com.didichuxing.dfbasesdk.utils.DebugUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SafetyGod {
    public static final int TYPE_A = 4;
    public static final int TYPE_B = 1;

    /**
     * Set only by the four-argument init; it stays 0 until that overload runs.
     */
    public static int sourceType;

    /**
     * Held so that dispatchMessage can deliver text; a null value turns dispatchMessage into a
     * no-op.
     */
    private static MessageListener messageListener;


    /**
     * Options for one start call; its fields can only be set through Builder, since they are
     * private and have no setters.
     */
    public static class Config {
        private boolean debug;
        private String debugEnv;
        private int enableScreenRecord;

        private String token;

        private String bizCode;

        private String keeperId;

        private String cardArray;

        /**
         * 相机权限说明
         */
        private String cameraPermissionInstructions;

        /**
         * Defaults to 0 when setStyle is never called; the other ints also default to 0 and the
         * strings to null.
         */
        private int style = 0;

        public boolean isDebug() {
            return debug;
        }

        public String getDebugEnv() {
            return debugEnv;
        }

        public int getEnableScreenRecord() {
            return enableScreenRecord;
        }

        public String getToken() {
            return token;
        }

        public String getBizCode() {
            return bizCode;
        }

        public String getKeeperId() {
            return keeperId;
        }

        public String getCardArray() {
            return cardArray;
        }

        public int getStyle() {
            return style;
        }

        public String getCameraPermissionInstructions() {
            return cameraPermissionInstructions;
        }
    }

    /**
     * Builder wraps one Config instance, and build returns that same object rather than a copy, so
     * setters called after build still change the Config already returned.
     */
    public static class Builder {
        private Config config = new Config();

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setDebugEnv(String debugEnv) {
            config.debugEnv = debugEnv;
            return this;
        }

        public Builder setEnableScreenRecord(int enableScreenRecord) {
            config.enableScreenRecord = enableScreenRecord;
            return this;
        }

        public Builder setToken(String token) {
            config.token = token;
            return this;
        }

        public Builder setBizCode(String bizCode) {
            config.bizCode = bizCode;
            return this;
        }

        public Builder setKeeperId(String keeperId) {
            config.keeperId = keeperId;
            return this;
        }

        public Builder setCameraPermissionInstructions(String cameraPermissionInstructions) {
            config.cameraPermissionInstructions = cameraPermissionInstructions;
            return this;
        }

        public Builder setCardArray(String cardArray) {
            config.cardArray = cardArray;
            return this;
        }

        public Builder setStyle(int style) {
            config.style = style;
            return this;
        }

        public Config build() {
            return config;
        }
    }

    public interface Callback {
        void onResult(com.didi.safety.shannon.sdk.result.ShannonResult resultEntity);
    }

    /**
     * Set by the scene-taking init overloads; it stays null if only init(context) or init(context,
     * clientInfo) is called.
     */
    public static String scene;

    private static String sessionId;
    private static ClientInfo clientInfo;

    /**
     * init
     *
     * @param context
     */
    public static void init(Context context, String scene) {
        // The scene is stored before the base init runs, so it is already set while the SDK
        // initialises.
        SafetyGod.scene = scene;
        init(context);
    }

    @Deprecated
    public static void init(Context context) {

        // The base SDK is initialised first, before the helpers, the module registration and the
        // engine that follow.
        com.didichuxing.dfbasesdk.BaseSdk.init(context);

        com.didichuxing.dfbasesdk.utils.InitUtils.init();

        // Registers SafetyGodModule with FusionEngine under the name "SafetyGodModule".
        FusionEngine.export("SafetyGodModule", SafetyGodModule.class);
        com.didi.safety.engine.SafetyEngine.init(context);
    }

    public static void init(Context context, ClientInfo clientInfo, String scene, int sourceType) {
        SafetyGod.sourceType = sourceType;
        SafetyGod.scene = scene;
        // The scene and sourceType are stored first; clientInfo is stored only once the base init
        // has finished.
        init(context,clientInfo);
    }

    public static void init(Context context, ClientInfo clientInfo) {
        init(context);
        // If init(context) throws, clientInfo keeps its previous value, so hasClientInfo reflects
        // only completed inits.
        SafetyGod.clientInfo = clientInfo;
    }


    public static void setSessionId(String sessionId) {
        SafetyGod.sessionId = sessionId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void start(final Config config, final Callback callback) {

        // Passes the Config object itself to the engine, whereas the Builder overload flattens it
        // into JSON.
        com.didi.safety.engine.SafetyEngine.start(config, callback,false,"1");
    }

    public static boolean hasClientInfo() {
        return clientInfo != null;
    }

    public static String getClientAppInfo() {
        // Guarded by AssertUtils.check; if that check does not stop execution, a null clientInfo
        // makes the next line throw a NullPointerException.
        AssertUtils.check(hasClientInfo(), "clientAppInfo==null!!!");
        return clientInfo.getClientAppInfo();
    }


    /**
     * @param msgListener
     */
    public static void setMessageListener(MessageListener msgListener) {
        SafetyGod.messageListener = msgListener;
        // The same listener goes to the engine, so engine messages and dispatchMessage both reach
        // it.
        com.didi.safety.engine.SafetyEngine.setMessageListener(msgListener);
    }


    /**
     * @param msg
     */
    public static void dispatchMessage(final String msg) {
        // Nothing is delivered without a listener, or when msg is null or "", because
        // TextUtils.isEmpty is true for both.
        if (messageListener == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        messageListener.onMessage(msg);
    }




    public static void start(Context context, Builder builder, com.didi.safety.shannon.sdk.result.ShannonCallback callback){
        // When the context is null, debug builds fail fast, while release builds return silently
        // and never invoke the callback.
        if(context == null){
            if(DebugUtils.isDebug()){
                throw new NullPointerException(" context should not be null");
            }else{
                return;
            }
        }
        if(builder == null){
            if(DebugUtils.isDebug()){
                throw new NullPointerException(" config should not be null");
            }else{
                return;
            }
        }
        // This is the Builder's own Config instance.
        Config config = builder.build();
        JSONObject jsonObject = new JSONObject();
        try{
            // Android's JSONObject.put drops the key for a null value, so unset strings are simply
            // absent; for example, with no token set the JSON has no "token" entry.
            jsonObject.put("keeperId",config.getKeeperId());
            jsonObject.put("bizCode",config.getBizCode());
            jsonObject.put("token",config.getToken());
            jsonObject.put("cardArray",config.getCardArray());

            // The boolean and int values are always present, so an unset style is sent as "style":
            // 0.
            jsonObject.put("debug",config.isDebug());
            jsonObject.put("debugEnv",config.getDebugEnv());
            jsonObject.put("style",config.getStyle());
            jsonObject.put("enableScreenRecord",config.getEnableScreenRecord());
            jsonObject.put("cameraPermissionInstructions",config.getCameraPermissionInstructions());

        }catch (JSONException e){
            // If a put fails, the partially filled object is still sent on the next line.
            e.printStackTrace();
        }
        com.didi.safety.engine.SafetyEngine.start(jsonObject,callback,false,"1");
    }


    public static void reserved(String s) {

    }

}
