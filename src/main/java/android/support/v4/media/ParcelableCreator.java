package android.support.v4.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.facebook.Profile;
import com.facebook.AuthenticationToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;

import app.ipc.RemoteCallback;
import messaging.BinderHolder;
import messaging.PendingIntentHolder;
import signin.AuthResultData;
import signin.ScopeGrant;
import signin.SignInRequestData;
import signin.SignInResponseData;
import state.FloatPairState;
import state.IntegerSavedState;

import java.util.ArrayList;

/**
 * One Creator for many parcelable types, chosen by kind. createFromParcel and newArray must map
 * each kind to the same type. Each case must read fields in exactly the order the type writes
 * them.
 */
public final class ParcelableCreator implements Parcelable.Creator {

    public final int kind;


    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem(parcel);
            case 1:
                // The platform description is read first. A null result yields null instead of a
                // compat object.
                Object mediaDescription = MediaDescription.CREATOR.createFromParcel(parcel);
                Uri uri = null;
                if (mediaDescription != null) {
                    MediaDescription mediaDescription2 = (MediaDescription) mediaDescription;
                    String mediaId = mediaDescription2.getMediaId();
                    CharSequence title = mediaDescription2.getTitle();
                    CharSequence subtitle = mediaDescription2.getSubtitle();
                    CharSequence description = mediaDescription2.getDescription();
                    Bitmap iconBitmap = mediaDescription2.getIconBitmap();
                    Uri iconUri = mediaDescription2.getIconUri();
                    Bundle extras = mediaDescription2.getExtras();
                    if (extras != null) {
                        MediaSessionCompat.ensureClassLoader(extras);
                        // The media URI can travel inside the extras under this key.
                        uri = (Uri) extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
                    }
                    // uri can only be non-null here when extras was non-null, so this block always
                    // has extras.
                    if (uri != null) {
                        // Exactly two entries, the URI and the null marker, mean the sender had no
                        // extras, so null is restored. Otherwise both helper keys are stripped and
                        // the real extras are kept.
                        if (extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null;
                        } else {
                            extras.remove("android.support.v4.media.description.MEDIA_URI");
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
                        }
                    }
                    // Without a URI in the extras, the platform description's own media URI is
                    // used.
                    if (uri == null) {
                        uri = mediaDescription2.getMediaUri();
                    }
                    MediaDescriptionCompat mediaDescriptionCompat = new MediaDescriptionCompat(mediaId, title, subtitle, description, iconBitmap, iconUri, extras, uri);
                    return mediaDescriptionCompat;
                }
                return null;
            case 2:
                return new MediaMetadataCompat(parcel);
            case 3:
                // The int is read before the float, matching the constructor's argument order.
                return new RatingCompat(parcel.readInt(), parcel.readFloat());
            case 4:
                return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(parcel);
            case 6:
                return MediaSessionCompat.Token.CREATOR.createFromParcel(parcel);
            case 7:
                ParcelableVolumeInfo parcelableVolumeInfo = new ParcelableVolumeInfo(0, 0, 0, 0, 0);
                // Five ints are read in the writer's order.
                parcelableVolumeInfo.volumeType = parcel.readInt();
                parcelableVolumeInfo.controlType = parcel.readInt();
                parcelableVolumeInfo.maxVolume = parcel.readInt();
                parcelableVolumeInfo.currentVolume = parcel.readInt();
                parcelableVolumeInfo.audioStream = parcel.readInt();
                return parcelableVolumeInfo;
            case 8:
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 9:
                return new RemoteCallback(parcel);
            case 11:
                // The parcel is checked for null before the constructor reads from it. Kinds 11,
                // 13 and 14 report the name source, while 12 reports parcel.
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new com.facebook.AccessToken(parcel);
            case 12:
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Three ints and four strings are read in argument order. The last three arguments
                // are fixed at null, null and false instead of being read.
                return new com.facebook.FacebookRequestError(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false);
            case 13:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new AuthenticationToken(parcel);
            case 14:
                Intrinsics.checkNotNullParameter(parcel, "source");
                return new Profile(parcel);
            case 15:
                return new WrappedParcelable(parcel);
            case 16:
                // The extra parcelable is present only when a 1 flag precedes it. Otherwise extra
                // stays null and nothing more is read.
                FloatPairState pairState = new FloatPairState();
                pairState.primary = parcel.readFloat();
                pairState.secondary = parcel.readFloat();
                pairState.extra = null;
                if (parcel.readInt() == 1) {
                    pairState.extra = parcel.readParcelable(Object.class.getClassLoader());
                }
                return pairState;
            case 18:
                // validateObjectHeader returns where this object ends. Fields are read by id until
                // that position, unknown ids are skipped, and ensureAtEnd checks that reading
                // stopped exactly there. A field that never appears keeps its default of 0 or
                // null.
                int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                long expirationTimeSecs = 0;
                String accountId = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                Uri photoUrl = null;
                String serverAuthCode = null;
                String obfuscatedIdentifier = null;
                ArrayList scopes = null;
                String givenName = null;
                String familyName = null;
                while (parcel.dataPosition() < validateObjectHeader) {
                    int readHeader = SafeParcelReader.readHeader(parcel);
                    // Field ids 1 to 12 feed the constructor arguments in the same order. Id 8 is
                    // the only long.
                    switch (SafeParcelReader.getFieldId(readHeader)) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, readHeader);
                            break;
                        case 2:
                            accountId = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 3:
                            idToken = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 4:
                            email = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 5:
                            displayName = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 6:
                            photoUrl = (Uri) SafeParcelReader.createParcelable(parcel, readHeader, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 8:
                            expirationTimeSecs = SafeParcelReader.readLong(parcel, readHeader);
                            break;
                        case 9:
                            obfuscatedIdentifier = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 10:
                            scopes = SafeParcelReader.createTypedList(parcel, readHeader, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        case 12:
                            familyName = SafeParcelReader.createString(parcel, readHeader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, readHeader);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
                return new GoogleSignInAccount(versionCode, accountId, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, scopes, givenName, familyName);
            case 19:
                // Only field 1, the intent, is read; every other id is skipped.
                int validateObjectHeader2 = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent = null;
                while (parcel.dataPosition() < validateObjectHeader2) {
                    int readHeader2 = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(readHeader2) != 1) {
                        SafeParcelReader.skipUnknownField(parcel, readHeader2);
                    } else {
                        intent = (Intent) SafeParcelReader.createParcelable(parcel, readHeader2, Intent.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader2);
                return new PendingIntentHolder(intent);
            case 20:
                return new BinderHolder(parcel.readStrongBinder());
            case 21:
                // Ids 1 and 2 are ints and id 3 is the intent. The constructor takes them in that
                // order.
                int validateObjectHeader3 = SafeParcelReader.validateObjectHeader(parcel);
                Intent intent2 = null;
                int i2 = 0;
                int i3 = 0;
                while (parcel.dataPosition() < validateObjectHeader3) {
                    int readHeader3 = SafeParcelReader.readHeader(parcel);
                    int fieldId3 = SafeParcelReader.getFieldId(readHeader3);
                    if (fieldId3 != 1) {
                        if (fieldId3 != 2) {
                            if (fieldId3 != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readHeader3);
                            } else {
                                intent2 = (Intent) SafeParcelReader.createParcelable(parcel, readHeader3, Intent.CREATOR);
                            }
                        } else {
                            i3 = SafeParcelReader.readInt(parcel, readHeader3);
                        }
                    } else {
                        i2 = SafeParcelReader.readInt(parcel, readHeader3);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader3);
                return new AuthResultData(i2, i3, intent2);
            case 22:
                // Id 1 is a string list and id 2 a string, passed in that order.
                int validateObjectHeader4 = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList arrayList2 = null;
                String str9 = null;
                while (parcel.dataPosition() < validateObjectHeader4) {
                    int readHeader4 = SafeParcelReader.readHeader(parcel);
                    int fieldId4 = SafeParcelReader.getFieldId(readHeader4);
                    if (fieldId4 != 1) {
                        if (fieldId4 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader4);
                        } else {
                            str9 = SafeParcelReader.createString(parcel, readHeader4);
                        }
                    } else {
                        arrayList2 = SafeParcelReader.createStringList(parcel, readHeader4);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader4);
                return new ScopeGrant(arrayList2, str9);
            case 23:
                // Id 1 is an int and id 2 the nested parcelable.
                int validateObjectHeader5 = SafeParcelReader.validateObjectHeader(parcel);
                int i4 = 0;
                zat zat = null;
                while (parcel.dataPosition() < validateObjectHeader5) {
                    int readHeader5 = SafeParcelReader.readHeader(parcel);
                    int fieldId5 = SafeParcelReader.getFieldId(readHeader5);
                    if (fieldId5 != 1) {
                        if (fieldId5 != 2) {
                            SafeParcelReader.skipUnknownField(parcel, readHeader5);
                        } else {
                            zat = (zat) SafeParcelReader.createParcelable(parcel, readHeader5, zat.CREATOR);
                        }
                    } else {
                        i4 = SafeParcelReader.readInt(parcel, readHeader5);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader5);
                return new SignInRequestData(i4, zat);
            case 24:
                // Ids 1 to 3 map to the int, the ConnectionResult and the nested parcelable, in
                // constructor order.
                int validateObjectHeader6 = SafeParcelReader.validateObjectHeader(parcel);
                ConnectionResult connectionResult = null;
                zav zav = null;
                int i5 = 0;
                while (parcel.dataPosition() < validateObjectHeader6) {
                    int readHeader6 = SafeParcelReader.readHeader(parcel);
                    int fieldId6 = SafeParcelReader.getFieldId(readHeader6);
                    if (fieldId6 != 1) {
                        if (fieldId6 != 2) {
                            if (fieldId6 != 3) {
                                SafeParcelReader.skipUnknownField(parcel, readHeader6);
                            } else {
                                zav = (zav) SafeParcelReader.createParcelable(parcel, readHeader6, zav.CREATOR);
                            }
                        } else {
                            connectionResult = (ConnectionResult) SafeParcelReader.createParcelable(parcel, readHeader6, ConnectionResult.CREATOR);
                        }
                    } else {
                        i5 = SafeParcelReader.readInt(parcel, readHeader6);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader6);
                return new SignInResponseData(i5, connectionResult, zav);
            case 25:
                IntegerSavedState integerSavedState = new IntegerSavedState(parcel);
                // readValue keeps the boxed Integer, so a written null comes back as null rather
                // than 0.
                integerSavedState.storedValue = (Integer) parcel.readValue(IntegerSavedState.class.getClassLoader());
                return integerSavedState;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new MediaBrowserCompat.MediaItem[i];
            case 1:
                return new MediaDescriptionCompat[i];
            case 2:
                return new MediaMetadataCompat[i];
            case 3:
                return new RatingCompat[i];
            case 4:
                return new MediaSessionCompat.QueueItem[i];
            case 6:
                return new MediaSessionCompat.Token[i];
            case 7:
                return new ParcelableVolumeInfo[i];
            case 8:
                return new PlaybackStateCompat[i];
            case 9:
                return new RemoteCallback[i];
            case 11:
                return new com.facebook.AccessToken[i];
            case 12:
                return new com.facebook.FacebookRequestError[i];
            case 13:
                return new AuthenticationToken[i];
            case 14:
                return new Profile[i];
            case 15:
                return new WrappedParcelable[i];
            case 16:
                return new FloatPairState[i];
            case 18:
                return new GoogleSignInAccount[i];
            case 19:
                return new PendingIntentHolder[i];
            case 20:
                return new BinderHolder[i];
            case 21:
                return new AuthResultData[i];
            case 22:
                return new ScopeGrant[i];
            case 23:
                return new SignInRequestData[i];
            case 24:
                return new SignInResponseData[i];
            case 25:
                return new IntegerSavedState[i];
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
