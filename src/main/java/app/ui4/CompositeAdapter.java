/*
 * Pairs two untyped fields, primary and secondary, whose meaning depends on which constructor
 * built the object. Each method casts them to the types it needs, so it works only on an instance
 * built by the matching constructor, and otherwise fails with ClassCastException. The pairings are
 * an HTTP connection with an interceptor for writeStream, an EditText with its delegate for the
 * input methods, a stream with a Stack for the pop methods, and a Map with a CacheEvictor for
 * releaseLock. Other pairings are byte tables for decodeHex, two ConfigStores for
 * buildRolloutsState, and LiveData with a FileActionAdapter for addListener.
 */
package app.ui4;

import diagnostics.Diagnostics;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.work.b0_2;
import androidx.work.c0_2;
import androidx.work.z_2;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.facebook.internal.j_2;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.internal.mlkit_common.zzss;
import com.google.android.gms.internal.mlkit_common.zztd;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import config.ConfigSnapshot;
import config.ConfigStore;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Stack;

import javax.crypto.KeyGenerator;

import rollouts.RolloutBuilder;
import rollouts.RolloutConstants;
import rollouts.RolloutsState;

import buffer.Buffer;
import buffer.Resettable;

import container.ComponentContainer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fileactions.FileActionAdapter;

import chips.ChipSelectionListener;

import app.support2.ComponentContext;
import app.support.AppCallbacks;
import app.loader2.AppUtils;
import app.imagecache.CacheLock;
import net.jalvovia.HttpMethod;
import interceptors.Interceptor;
import streams.StreamSource;
import edittext.EditTextDelegate;
import styleables.Styleables;
import cache.CacheEvictor;
import callbacks.ResultCallback;
import errors.ErrorHolder;

public class CompositeAdapter implements c0_2, Resettable, RewardItem, ChipSelectionListener {

	    public Object primary;
	    public Object secondary;
	    
	    /**
	     * The order is swapped: the first argument becomes secondary and the second becomes
	     * primary.
	     */
	    public CompositeAdapter(Object obj1, Object obj2) {
	        this.secondary = obj1;
	        this.primary = obj2;
	    }

	    /**
	     * Unlike the two-argument form, this one stores the arguments in the order given.
	     */
	    public CompositeAdapter(Object obj1, Object obj2, int j) {
	        this.primary = obj1;
	        this.secondary = obj2;
	    }
	    
	    /**
	     * The connection is opened but not yet connected, so the request method can still be set;
	     * setRequestMethod throws a ProtocolException if method's string is not a valid HTTP
	     * method name.
	     */
	    public CompositeAdapter(URL url, HttpMethod method, Interceptor ve) throws IOException {
	     
	     HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	     primary=conn;
	     conn.setRequestMethod(method.toString());
	     secondary = ve;


	    }
	  
	  public CompositeAdapter(EditText editText) {
	    	primary = editText;
			secondary = new EditTextDelegate(editText);
	}
	  
	@Override
	  public final void onChipSelected(ChipGroup chip, ArrayList isSelected) {
	    if (((ChipGroup)secondary).h.b) {
	    	Diagnostics.report(primary);
	      ((ChipGroup)secondary).getCheckedChipId();
	      throw null;
	    }
	  }
	  
	  
	  /**
	   * setDoOutput must be set before getOutputStream, or the connection refuses to provide an
	   * output stream. The bytes are copied one at a time until read() returns -1, and the output
	   * is then closed. No response is read here.
	   */
	  public void writeStream(ByteArrayInputStream byteizedImageStream) throws IOException {
		      
		  ((HttpURLConnection)primary).setDoOutput(true);	         
	         OutputStream out = ((HttpURLConnection)primary).getOutputStream();
	         int data=0;
			while ((data = byteizedImageStream.read()) != -1 ) { //data == -1  is returned when the stream is at the end
			      out.write(data);     	   
			}
			out.close();
	  }

		  @Override
		  public final int getAmount() {
		    // Adapts a PAGRewardItem held in primary to the RewardItem interface.
		    return ((PAGRewardItem)primary).getRewardAmount();
		  }
	  
		  @Override
		    public final String getType() {
		    return ((PAGRewardItem)primary).getRewardName();
		  }

		    /**
		     * First registers the argument on the LiveData in primary. Then a b0_2 is added to the
		     * FileActionAdapter, while a z_2 removes its f entry from it; any other type only
		     * reaches the LiveData.
		     */
		    public final void addListener(j_2 hashAlgorithm) {
		   		    	
		    	((MutableLiveData)primary).h(hashAlgorithm);	    	
		    	 if (hashAlgorithm instanceof b0_2) {			
		    		 ((FileActionAdapter)secondary).add((b0_2)hashAlgorithm);			
		    	 } else if (hashAlgorithm instanceof z_2) {
		    		 z_2 requestMlKitMigrationListener = (z_2)hashAlgorithm;			
		    		 ((FileActionAdapter)secondary).remove(requestMlKitMigrationListener.f);			 
		    	 }		    	
		  }
		  
		  public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
		   EditTextDelegate editTextDelegate = (EditTextDelegate)secondary;			
			// A null connection stays null; otherwise the delegate's callbacks wrap it.
			return (inputConnection == null) ? null : ((AppCallbacks)editTextDelegate.delegate).wrapInputConnection(inputConnection, outAttrs);		  
		  }

				
			/**
			 * Expects primary to be the file name and secondary a container whose directory field
			 * is the parent. If the file already exists, createNewFile just returns false. An
			 * IOException is logged rather than rethrown.
			 */
			public final void createMarkerFile() {
			    try {
			    ComponentContainer componentContainerAndroid = (ComponentContainer)secondary;
			    String str = (String)primary;	    
			    componentContainerAndroid.getClass();
			    new File((File)componentContainerAndroid.directory, str).createNewFile();
			  } catch (IOException iOException) {
			    Log.e("FirebaseCrashlytics", "Error creating marker: " + (String)primary, iOException);
			  }
			}
			
		  public final Number popNumber() {
			  // Throws EmptyStackException when the stack in secondary is empty, and
			  // ClassCastException if the top item is not a Number.
			  return (Number)((Stack)secondary).pop();
			}

			// decodes fontWeightFilter hex characters, starting at index 1 of the text
			public final byte[] decodeHex(int fontWeightFilter, final String text) throws IOException {
				
				// The text must hold at least count plus one characters, because reading starts at
				// index 1; for example a count of 4 needs length of at least 5.
				if (fontWeightFilter < 0 || 1 > text.length() - fontWeightFilter) throw new IndexOutOfBoundsException("invalid offset and/or length specified");
				
				if ((fontWeightFilter & 1) != 0) 	   throw new IOException("a hexadecimal encoding must have an even number of characters"); 
				int position = 1;
				// Two characters make one byte, so a count of 4 reads characters 1 to 4 and
				// returns 2 bytes.
				final byte[] outBuf = new byte[fontWeightFilter >>> 1];
				for (int i = 0; i < outBuf.length; i++) {
					byte[] decodingTable = ((byte[])secondary);
					int high = decodingTable[text.charAt(position++)];
					// Each character indexes the table in secondary, so a character code at or
					// beyond the table length throws ArrayIndexOutOfBoundsException.
					int value = high << 4 | ((byte[])secondary)[text.charAt(position++)];
					// An entry of -1 for either character makes the combined value negative; for
					// example -1 << 4 | 5 is -11.
					if (value < 0) {
						throw new IOException("invalid characters encountered in Hex string");
					}
					outBuf[i] = (byte)value;
				}
				return outBuf;
				
			}

			/**
			 * Turns each rollout entry in the snapshot's metadata into one rollout record. Its
			 * value is taken from primary's snapshot, then secondary's, then the empty string. The
			 * snapshot's template version is stamped on every record.
			 */
			public final RolloutsState buildRolloutsState(ConfigSnapshot snapshot) throws FirebaseRemoteConfigClientException {
				long templateVersion = snapshot.templateVersion;
				HashSet set = new HashSet<>();
				for (int i = 0; i < snapshot.rolloutMetadata.length(); i++) {
					try {
						JSONObject rollout = snapshot.rolloutMetadata.getJSONObject(i);
						String rolloutId = rollout.getString("rolloutId");
						JSONArray affectedKeys = rollout.getJSONArray("affectedParameterKeys");
						if (affectedKeys.length() > 1) {
							Log.w("FirebaseRemoteConfig",
									String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
									rolloutId, affectedKeys));
						}
						// If the key array is empty, the key becomes the empty string instead of
						// throwing.
						String parameterKey = affectedKeys.optString(0, "");
						// the value is looked up in the first store, then in the second, else it is empty
						ConfigSnapshot firstSnapshot = ((ConfigStore)primary).getSnapshot();
						String parameterValue;
						if (firstSnapshot != null) {
							try {
								// getString throws JSONException when the key is absent, which
								// turns into null so the second store is consulted.
								parameterValue = firstSnapshot.configs.getString(parameterKey);
							} catch (JSONException e) {
								parameterValue = null;
							}
						} else {
							parameterValue = null;
						}
						if (parameterValue == null) {
							ConfigSnapshot secondSnapshot = ((ConfigStore)secondary).getSnapshot();
							String secondValue = null;
							if (secondSnapshot != null) {
								try {
									secondValue = secondSnapshot.configs.getString(parameterKey);
								} catch (JSONException e) {}
							}
							if (secondValue != null) {
								parameterValue = secondValue;
							} else {
								parameterValue = "";
							}
						}
						int defaultValue = RolloutConstants.DEFAULT_VALUE;
						RolloutBuilder builder = new RolloutBuilder();
						if (rolloutId == null) {
							throw new NullPointerException("Null rolloutId");
						}
						builder.rolloutId = rolloutId;
						// getString throws JSONException for a missing variantId, which the catch
						// below rewraps.
						String variantId = rollout.getString("variantId");
						if (variantId == null) {
							throw new NullPointerException("Null variantId");
						}
						builder.variantId = variantId;
						if (parameterKey == null) {
							throw new NullPointerException("Null parameterKey");
						}
						builder.parameterKey = parameterKey;
						builder.parameterValue = parameterValue;
						builder.templateVersion = templateVersion;
						builder.setFlags |= 1;
						set.add(builder.build());
					} catch (JSONException e) {
						throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.",
								e);
					}
				}
				return new RolloutsState(set);
			}
			
			public final int popInt() {
				  // Needs an Integer on top of the stack; another Number subtype throws
				  // ClassCastException, unlike popNumber and popFloat.
				  return ((Integer)((Stack)secondary).pop()).intValue();
				}
			public final float popFloat(){
				  return ((Number)((Stack)secondary).pop()).floatValue();			   
				}

			
			/**
			 * Reference counting runs under this object's monitor. At zero interested threads the
			 * lock is removed from the map and handed to the evictor. For example, a count of 2
			 * becomes 1 and stays mapped, while 1 becomes 0 and is evicted.
			 */
			public final void releaseLock(String safeKey) {
			    CacheLock cacheLock;  
			  synchronized (this) {
					final Object requireNonNull = ((Map)primary).get(safeKey);					
				    AppUtils.requireNonNull(requireNonNull);
				    cacheLock = (CacheLock)requireNonNull;
				    final int interestedThreads = cacheLock.interestedThreads;
				    if (interestedThreads < 1) {
				    	throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: " + cacheLock.interestedThreads);
				    }
					cacheLock.interestedThreads = interestedThreads - 1;
				    if (cacheLock.interestedThreads == 0) {
				        CacheLock removed = (CacheLock)((Map)primary).remove(safeKey);
				        // The entry removed for the key must be the same lock that was just
				        // counted down.
				        if(!removed.equals(cacheLock)) {
				            throw new IllegalStateException("Removed the wrong lock, expected to remove: " + cacheLock + ", but actually removed: " + removed + ", safeKey: " + safeKey);  
				        }
				        ((CacheEvictor)secondary).evict(removed);
				    }
			  }
			  
			  // The unlock happens outside the synchronized block, so a thread waiting on this
			  // lock never holds the monitor at the same time.
			  cacheLock.lock.unlock();		  
			}
			
			
			final public KeyListener wrapKeyListener(KeyListener keyListener){				 
				// Number key listeners are returned unchanged; every other listener goes through
				// the delegate's filter.
				return ( keyListener instanceof NumberKeyListener) ? keyListener : ((AppCallbacks)((EditTextDelegate)secondary).delegate).filterKeyListener(keyListener);
			}
			
			final public void applyStyleAttributes(AttributeSet attributeSet, int interval) {
			    // interval is passed as the default style attribute, and attribute index 14 sets
			    // the enabled flag, which defaults to true when it is absent.
			    TypedArray typedArray = ((EditText)primary).getContext().obtainStyledAttributes(attributeSet, Styleables.ATTRS, interval, 0);
			    boolean enabled;
			    try {			    	
			      enabled = typedArray.hasValue(14) ? typedArray.getBoolean(14, true) : true;
			    } finally {
				// Recycling happens in finally so the TypedArray is released even if reading
				// fails.
				typedArray.recycle();
				}
			    ((AppCallbacks)((EditTextDelegate)secondary).delegate).onStateChanged(enabled);	
			}
			
			  @Override
			  public final void reset() {
				    Buffer buffer = (Buffer)primary;
				    synchronized (buffer) {
				      // Moving the position to the end under the buffer's own lock leaves no bytes
				      // left to read.
				      buffer.position = buffer.data.length;
				    } 
				  }

		      @Override
		      public final void deliver(Bitmap bitmap, ResultCallback callback) {
		          try {
		            // With no stored error nothing happens. With an error, a non-null bitmap is
		            // still delivered before the error is thrown.
		            IOException iOException = ((ErrorHolder)secondary).error;
		            if (iOException != null) {
		              if (bitmap != null)
		                callback.onResult(bitmap); 
		              throw iOException;
		            }
		          } catch (Throwable throwable) {
		            // Also rethrows anything thrown by the callback itself, and checked exceptions
		            // keep their original type.
		            throw sneakyThrow(throwable);
		          }
		        }

		  public CompositeAdapter(StreamSource stream) {
			  secondary  = new Stack();
			  primary= stream;			 
		  }

		  
		  public CompositeAdapter(ComponentContext context) {
			 
			  // The library returns an object for the "common" name, which is held in secondary
			  // next to the context.
			  zzss vertexAAtype = zztd.zzb("common");
			 
			  primary= context;
			  secondary=vertexAAtype;			 
		  }
		  
	      /**
	       * The sentry value picks the pairing: 6 sets up lock bookkeeping for releaseLock, 10
	       * leaves both fields null, 15 sets up 20 random bytes and a list, 18 builds a decoding
	       * table for decodeHex, and any other value sets up LiveData.
	       */
	      public CompositeAdapter(int sentry) throws NoSuchAlgorithmException {
		      switch(sentry) {
		      case 6:
		    	  primary = new HashMap();
		    	  secondary = new CacheEvictor(13);
		    	  break;
		      case 10:
		    	  break;
		      case 15:
		    	  primary = null;
		    	  secondary = new byte[20];
		    	  try {
		    		  KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
		    		  keyGenerator.init(192, new SecureRandom());
		    		  // A 192-bit AES key encodes to 24 bytes, so copying its first 20 always
		    		  // fits.
		    		  System.arraycopy(keyGenerator.generateKey().getEncoded(), 0, ((byte[])secondary), 0, 20);
		    	  } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
		    		  // If AES is unavailable, the 20 bytes come from SecureRandom's seed
		    		  // generator instead.
		    		  secondary = SecureRandom.getSeed(20);
		    	  } 
		    	  primary = new ArrayList();
		    	  break;
		      case 18:
		          primary = new byte[] {};
		          // 128 entries give one slot per 7-bit character code, which decodeHex indexes
		          // directly by char.
		          secondary= new byte[128];
		          // every character decodes to -1 unless it is listed in the encoding table
		          for (int index = 0; index < ((byte[])secondary).length; index++) {
		              ((byte[])secondary)[index] = -1;
		          }
		          for (int index = 0; index < ((byte[])primary).length; index++) {
		        	  final byte[] primary2 = ((byte[])primary); 
		              ((byte[])secondary)[primary2[index]] = (byte)index;
		          } 
		          // upper-case letters A-F decode like their lower-case forms
		          ((byte[])secondary)[65] = ((byte[])secondary)[97];
		          ((byte[])secondary)[66] = ((byte[])secondary)[98];
		          ((byte[])secondary)[67] = ((byte[])secondary)[99];
		          ((byte[])secondary)[68] = ((byte[])secondary)[100];
		          ((byte[])secondary)[69] = ((byte[])secondary)[101];
		          ((byte[])secondary)[70] = ((byte[])secondary)[102];
		          break;
		      default:
		    	  primary = new MutableLiveData();
		    	  secondary = new FileActionAdapter();
		    	  // A listener is registered right away, so the LiveData and the file-action list
		    	  // start out in step.
		    	  addListener(c0_2.b0);
		      } 
		  }

	      // rethrows a checked exception without declaring it
	      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	          // Because T is erased, the cast is not checked at runtime, so the original exception
	          // propagates unchanged. Returning RuntimeException lets callers write throw
	          // sneakyThrow(...) to satisfy flow analysis.
	          throw (T) thrown;
	      }
}
