package com.unionpay.tsmservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Parcel;
import android.os.Parcelable;

import com.unionpay.tsmservice.data.Amount;
import com.unionpay.tsmservice.data.AppDetail;
import com.unionpay.tsmservice.data.AppStatus;
import com.unionpay.tsmservice.data.MessageDetail;
import com.unionpay.tsmservice.data.NinePatchInfo;
import com.unionpay.tsmservice.data.ResultCodes;
import com.unionpay.tsmservice.data.SeAppDetail;
import com.unionpay.tsmservice.data.SeAppListItem;
import com.unionpay.tsmservice.data.TransactionDetail;
import com.unionpay.tsmservice.data.UpdateInfo;
import com.unionpay.tsmservice.data.VirtualCardInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric supplies working Parcel and Binder classes on the JVM, which every test here needs.
 */
@RunWith(RobolectricTestRunner.class)
public class TsmTest {
    private static final String DESCRIPTOR = "com.unionpay.tsmservice.ITsmProgressCallback";

    /**
     * Keeps every value onProgress receives, in arrival order, so a test can check what the binder
     * delivered.
     */
    private static class Recorder extends TsmProgressCallbackStub {
        final List<Integer> progress = new ArrayList<>();

        @Override
        public void onProgress(int value) {
            progress.add(value);
        }
    }

    @Test
    public void walletProgressReachesTheCallbackThroughTransactions() throws Exception {
        Recorder callback = new Recorder();
        // the wallet app, faked here, reports each step to the callback's binder
        ITsmProgressCallback wallet = new TsmProgressCallbackProxy(callback.asBinder());
        for (int step : new int[] {0, 40, 100}) {
            wallet.onProgress(step);
        }
        // The steps must arrive unchanged and in the order they were sent.
        assertEquals(List.of(0, 40, 100), callback.progress);
        // in this process the binder gives the callback itself back
        assertSame(callback, TsmProgressCallbackStub.asInterface(callback));
    }

    @Test
    public void aTransactionUnderAnotherDescriptorNeverReachesOnProgress() throws Exception {
        Recorder callback = new Recorder();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The token names a descriptor other than DESCRIPTOR, so the stub's interface check has to
        // turn the call away.
        data.writeInterfaceToken("com.example.Other");
        data.writeInt(50);
        try {
            // 1 is IBinder.FIRST_CALL_TRANSACTION. The SecurityException may come straight out of
            // transact, or be written into reply and rethrown by readException; the catch covers
            // both paths.
            callback.transact(1, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();
            fail("a foreign descriptor must be refused");
        } catch (SecurityException expected) {
            // An empty list proves the value 50 never reached onProgress.
            assertTrue(callback.progress.isEmpty());
        }
        data.recycle();
        reply.recycle();
    }

    @Test
    public void eachCreatorRebuildsItsClassFromAParcelAndMakesArrays() {
        // Each row holds a creator, the number of string fields its parcel form holds, and the
        // class it must build. The count must match what createFromParcel reads, or the position
        // check below fails.
        Object[][] creators = {
                {Amount.CREATOR, 2, Amount.class}, {AppDetail.CREATOR, 3, AppDetail.class},
                {AppStatus.CREATOR, 2, AppStatus.class}, {MessageDetail.CREATOR, 5, MessageDetail.class},
                {SeAppDetail.CREATOR, 3, SeAppDetail.class}, {SeAppListItem.CREATOR, 3, SeAppListItem.class},
                {TransactionDetail.CREATOR, 6, TransactionDetail.class}, {UpdateInfo.CREATOR, 3, UpdateInfo.class},
                {VirtualCardInfo.CREATOR, 4, VirtualCardInfo.class},
                {com.unionpay.tsmservice.mi.data.UpdateInfo.CREATOR, 3, com.unionpay.tsmservice.mi.data.UpdateInfo.class},
        };
        for (Object[] row : creators) {
            Parcel in = Parcel.obtain();
            for (int i = 0; i < (Integer) row[1]; i++) {
                // Each field gets a distinct value ("field0", "field1", ...), so a swapped field
                // order changes the bytes.
                in.writeString("field" + i);
            }
            assertRoundTrip((Parcelable.Creator<?>) row[0], (Class<?>) row[2], in);
        }
        // NinePatchInfo is read as a null Parcelable followed by a 3-byte array, not as strings.
        Parcel nine = Parcel.obtain();
        nine.writeParcelable(null, 0);
        nine.writeByteArray(new byte[] {1, 2, 3});
        assertRoundTrip(NinePatchInfo.CREATOR, NinePatchInfo.class, nine);
    }

    private static void assertRoundTrip(Parcelable.Creator<?> creator, Class<?> type, Parcel in) {
        // These bytes are the reference that writeToParcel must reproduce.
        byte[] written = in.marshall();
        // Writing leaves the position at the end, so the parcel is rewound before it is read.
        in.setDataPosition(0);
        Object built = creator.createFromParcel(in);
        assertEquals(type, built.getClass());
        // Every written byte must be consumed, so the creator reads no fewer and no more fields
        // than were written.
        assertEquals(in.dataSize(), in.dataPosition());
        Parcel out = Parcel.obtain();
        ((Parcelable) built).writeToParcel(out, 0);
        // Writing back must give the same bytes in the same order. The class name labels the
        // failing row.
        assertArrayEquals(type.getName(), written, out.marshall());
        Object[] array = creator.newArray(3);
        assertEquals(3, array.length);
        // newArray must make an array of the class itself, not of Object.
        assertEquals(type, array.getClass().getComponentType());
        in.recycle();
        out.recycle();
    }

    @Test
    public void resultCodesConvertAsGiven() {
        assertEquals("", ResultCodes.convertResultCode("0000"));
        assertEquals("00000", ResultCodes.convertResultCode(null));
        assertEquals("00001", ResultCodes.convertResultCode("10016"));
        assertEquals("00049", ResultCodes.convertResultCode("10046"));
        // As these pairs show, an input outside the mapping comes back behind a leading 1 or 2:
        // 10099 gives 110099, and ABC gives 2ABC.
        assertEquals("110099", ResultCodes.convertResultCode("10099"));
        assertEquals("20000", ResultCodes.convertThirdPartyCode(""));
        assertEquals("", ResultCodes.convertThirdPartyCode("000000"));
        assertEquals("20044", ResultCodes.convertThirdPartyCode("third_party_sdk_0002"));
        assertEquals("2ABC", ResultCodes.convertThirdPartyCode("ABC"));
    }
}
