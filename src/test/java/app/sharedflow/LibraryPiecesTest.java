/*
 * Robolectric tests that exercise small support pieces one at a time: a saved-state restarter tied
 * to an owner's lifecycle, the slot pool of a shared-flow base class, a coroutine context wrapper,
 * Glide bitmap decoders and a transformation base, a SQLite statement wrapper and a resource id
 * holder. The nested Owner, Slot, Flow and Resize classes are minimal subclasses that give each
 * piece just what it needs. Each test drives its piece directly and checks the output, without
 * going through any screen.
 */
package app.sharedflow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.Lantevo.Satellitefinder.Satellitepointer.Azimuthcalculator.dishpointer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.target.Target;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

import cynetix.BitmapResourceDecoder;
import cynetix.BitmapTransformation;
import cynetix.ByteBufferBitmapDecoder;
import cynetix.PooledBitmapResource;
import database.SqliteStatementWrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import resourceids.ResourceIds;
import savedstate.RestarterOwner;
import savedstate.RestarterViews;
import savedstate.SavedStateRestarter;
import savedstate.StateRegistry;
import savedstate.ViewTagIds;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * lifecycle is declared before restarter, so it already exists when
     * SavedStateRestarter.create(this) runs; in the reverse order create would receive an owner
     * whose getLifecycle returns null.
     */
    private static final class Owner implements RestarterOwner {
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateRestarter restarter = SavedStateRestarter.create(this);

        @Override public Lifecycle getLifecycle() { return lifecycle; }
        /**
         * Hands out the restarter's own controller as the owner's registry, so the restarter and
         * the owner share one StateRegistry.
         */
        @Override public StateRegistry getRegistryController() { return restarter.getController(); }
    }

    @Test
    public void restarterGivesBackWhatItRestored() {
        Owner owner = new Owner();
        // Attach runs while the registry is still INITIALIZED; once CREATED is reached, the zero
        // count shows that no observer is left registered.
        owner.restarter.performAttach();
        owner.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertEquals(0, owner.lifecycle.getObserverCount());
        Bundle saved = new Bundle();
        saved.putString("satellite", "Astra 2E");
        // Restore is accepted at CREATED, and saveState then copies the restored keys into the new
        // bundle.
        owner.restarter.performRestore(saved);
        Bundle out = new Bundle();
        owner.restarter.saveState(out);
        assertEquals("Astra 2E", out.getString("satellite"));

        View view = new View(context);
        // setOwner stores the owner as a tag under ViewTagIds.viewTagKey, and the same instance is
        // read back.
        RestarterViews.setOwner(view, owner);
        assertSame(owner, view.getTag(ViewTagIds.viewTagKey));
    }

    @Test
    public void restarterChecksTheOwnersLifecycle() {
        Owner late = new Owner();
        // Once the owner is already CREATED, both attach and restore throw IllegalStateException.
        late.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        assertThrows(IllegalStateException.class, late.restarter::performAttach);
        assertThrows(IllegalStateException.class, () -> late.restarter.performRestore(null));

        Owner early = new Owner();
        // While the owner is INITIALIZED, a restore with a null bundle and no prior attach is
        // accepted.
        early.restarter.performRestore(null);
        early.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // After the owner reaches STARTED, a further restore throws.
        assertThrows(IllegalStateException.class, () -> early.restarter.performRestore(new Bundle()));
    }

    /**
     * Holds at most one flow: tryAllocate refuses while the slot is taken, and freeLocked clears
     * it and counts each resume of its waiter.
     */
    private static final class Slot extends SharedFlowSlot<Flow> {
        Flow taker;
        int resumed;
        final Continuation<Unit> waiter = new Continuation<Unit>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { resumed++; }
        };

        @Override public boolean tryAllocate(Flow flow) {
            if (taker != null) return false;
            taker = flow;
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override public Continuation<Unit>[] freeLocked(Flow flow) {
            taker = null;
            // The null second entry means the caller has to skip nulls when it resumes the
            // returned continuations.
            return new Continuation[] {waiter, null};
        }
    }

    private static final class Flow extends SharedFlowBase<Slot> {
        @Override protected Slot createSlot() { return new Slot(); }
        @Override protected Slot[] createSlotArray(int size) { return new Slot[size]; }
    }

    @Test
    public void sharedFlowSlotsGrowFromTwoToFourAndAreReused() {
        Flow flow = new Flow();
        Slot a = flow.allocateSlot();
        Slot b = flow.allocateSlot();
        assertArrayEquals(new Slot[] {a, b}, flow.getSlots());
        Slot c = flow.allocateSlot();
        // The third allocation grows the array from 2 to 4; the unused fourth entry stays null.
        assertArrayEquals(new Slot[] {a, b, c, null}, flow.getSlots());
        flow.freeSlot(b);
        // Freeing b resumed its waiter exactly once, and the null entry beside it was skipped.
        assertEquals(1, b.resumed);
        flow.freeSlot(a);
        flow.freeSlot(c);
        // With every slot free, a, the first slot, comes back rather than a new one.
        assertSame(a, flow.allocateSlot());
        assertEquals(4, flow.getSlots().length);
    }

    @Test
    public void combinedContextIsItsDelegate() {
        CoroutineName name = new CoroutineName("collector");
        // Every lookup answers as the lone CoroutineName would: get finds it, removing its key
        // leaves the empty context, and fold visits one element.
        CombinedContext context = new CombinedContext(new IllegalStateException(), name);
        assertSame(name, context.get(CoroutineName.Key));
        assertSame(EmptyCoroutineContext.INSTANCE, context.minusKey(CoroutineName.Key));
        assertEquals(1, (int) context.fold(0, (count, element) -> count + 1));
        // The shared empty continuation reports the empty context.
        assertSame(EmptyCoroutineContext.INSTANCE, EmptyContinuation.INSTANCE.getContext());
    }

    /** Hands the input back when asked for its own size, else scales it. */
    private static final class Resize extends BitmapTransformation {
        @Override protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int width, int height) {
            boolean same = width == bitmap.getWidth() && height == bitmap.getHeight();
            return same ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, false);
        }

        /**
         * Adds nothing to the disk cache key.
         */
        @Override public void updateDiskCacheKey(MessageDigest digest) { }
    }

    @Test
    public void glideDecodesAndTransformsABitmap() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Compressing an 8×6 ARGB bitmap to PNG gives real encoded bytes for the buffer decoder.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // SIZE_ORIGINAL on both axes asks for no downsampling, so the decoded size stays 8×6.
        Resource<Bitmap> decoded = new ByteBufferBitmapDecoder().decode(
                ByteBuffer.wrap(png.toByteArray()), Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL, new Options());
        assertEquals(8, decoded.get().getWidth());
        assertEquals(6, decoded.get().getHeight());

        // Wraps an existing bitmap as a Resource, so the transformation has a resource to take in.
        Resource<Bitmap> wrapped = new BitmapResourceDecoder().decode(decoded.get(), 8, 6, new Options());
        Resource<Bitmap> scaled = new Resize().transform(context, wrapped, 4, 3);
        // A new bitmap made by transform comes back wrapped in a pooled resource.
        assertTrue(scaled instanceof PooledBitmapResource);
        assertEquals(4, scaled.get().getWidth());
        // 4 × 3 pixels × 4 bytes per ARGB_8888 pixel = 48 bytes.
        assertEquals(4 * 3 * 4, scaled.getSize());
    }

    @Test
    public void transformationChecksSizesAndKeepsTheOriginal() {
        Resource<Bitmap> resource = new BitmapResourceDecoder().decode(
                Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), 8, 6, new Options());
        Resize resize = new Resize();
        // A zero width or a negative height, other than SIZE_ORIGINAL, is rejected before
        // transform runs.
        assertThrows(IllegalArgumentException.class, () -> resize.transform(context, resource, 0, 6));
        assertThrows(IllegalArgumentException.class, () -> resize.transform(context, resource, 8, -2));
        // SIZE_ORIGINAL on both axes resolves to the bitmap's own 8×6, Resize returns its input,
        // and the resource passed in comes back as the same object.
        assertSame(resource, resize.transform(context, resource, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL));
        // obtain gives null rather than a resource when there is no bitmap.
        assertNull(PooledBitmapResource.obtain(null, Glide.get(context).getBitmapPool()));
    }

    @Test
    public void statementWrapperBindsAndExecutes() {
        // A null path creates an in-memory database that disappears on close.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE satellite (name TEXT, longitude REAL)");
        // The wrapper lets a framework statement be driven through the SupportSQLiteStatement
        // interface.
        SupportSQLiteStatement insert = new SqliteStatementWrapper(
                db.compileStatement("INSERT INTO satellite VALUES (?, ?)"));
        insert.bindString(1, "Astra 2E");
        insert.bindDouble(2, 28.2);
        // executeInsert returns the new row id, which is 1 for the first row of a fresh table.
        assertEquals(1, insert.executeInsert());

        SupportSQLiteStatement query = new SqliteStatementWrapper(
                db.compileStatement("SELECT name FROM satellite WHERE longitude > ?"));
        query.bindDouble(1, 28.0);
        // 28.2 > 28.0 matches the one row, and simpleQueryForString returns the first column of
        // the first row.
        assertEquals("Astra 2E", query.simpleQueryForString());
        db.close();
    }

    @Test
    public void stringResIdNamesTheAppName() {
        // The id must equal R.string.app_name, whose text resolves to "Dish Pointer".
        assertEquals(R.string.app_name, ResourceIds.stringResId);
        assertEquals("Dish Pointer", context.getString(ResourceIds.stringResId));
    }
}
