/*
 * Parcelable result types for scanned or saved codes. Each subclass passes its fields to
 * CodeResult as an ordered string list whose last entry is the raw content and whose
 * second-to-last is the type code as text. writeToParcel stores that list and then typeCode;
 * ResultCreator feeds the list back to the matching constructor by index and then restores
 * typeCode from the int. The social-site types reuse UrlResult's three-string layout, so their
 * creators read only indexes 2 and 1.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.evvolor.qrcodescanner.R

/**
 * Base of the parsed result types. The constructor values travel in a Parcel as strings in their
 * order; the last one is always the raw content. codeType is the code's type code (BarcodeUtils
 * numbering, as a scanned barcode or a history entry has it) or "" for the type of the class.
 */
abstract class CodeResult(
    codeType: Any, type: Int, private val icon: Int, private val title: String, vararg values: String
) : ScanItem {
    /**
     * A nonzero Int wins; 0 or anything else, such as the String passed back during unparcelling,
     * falls back to the class type. TextResult with 14 keeps 14; with "14" as a String it takes 4
     * until ResultCreator overwrites it.
     */
    @JvmField var typeCode: Int = if (codeType is Int && codeType != 0) codeType else type
    @JvmField val values: Array<out String> = values

    /**
     * getFormat and getSize expose typeCode and the icon resource under ScanItem's names.
     */
    override fun getFormat(): Int = typeCode
    /**
     * Content is always the last vararg, so each subclass must pass its raw content last.
     */
    override fun getContent(): String = values[values.size - 1]
    override fun getTitle(): String = title
    override fun getSize(): Int = icon
    override fun describeContents(): Int = 0
    /**
     * The array goes first and typeCode after it; ResultCreator reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringArray(values)
        dest.writeInt(typeCode)
    }
}

/** Rebuilds a result from the strings written by CodeResult.writeToParcel. */
class ResultCreator(private val make: (Array<String>) -> CodeResult) : Parcelable.Creator<CodeResult> {
    /**
     * The array is read before the int because it was written first. typeCode is set afterwards
     * since the constructor only received it as a String.
     */
    override fun createFromParcel(source: Parcel): CodeResult =
        make(source.createStringArray()!!).also { it.typeCode = source.readInt() }

    override fun newArray(size: Int): Array<CodeResult?> = arrayOfNulls(size)
}

/**
 * Strings are text, type, content: the creator reads them back as indexes 0, 1 and 2.
 */
class TextResult(fullTextCode: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 4, R.drawable.ic_result_text, "Text", fullTextCode, codeType.toString(), codeContent) {
    // The text of a plain text code is its content.
    @JvmField val content = codeContent
    @JvmField val text = codeContent

    companion object {
        @JvmField val CREATOR = ResultCreator { TextResult(it[0], it[1], it[2]) }
    }
}

/**
 * Open so the social-site types reuse its url, type, content layout.
 */
open class UrlResult(urlString: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 5, R.drawable.ic_result_url, "URL", urlString, codeType.toString(), codeContent) {
    @JvmField val url = urlString

    companion object {
        @JvmField val CREATOR = ResultCreator { UrlResult(it[0], it[1], it[2]) }
    }
}

/**
 * Eight strings; the type text sits at index 6 and the content at 7.
 */
class ContactResult(
    nameCard: String, phoneCard: String, emailCard: String, companyCard: String, addressCard: String,
    urlCard: String, codeType: Any, codeContent: String
) : CodeResult(
    codeType, 6, R.drawable.ic_result_contact, "Contact",
    nameCard, phoneCard, emailCard, companyCard, addressCard, urlCard, codeType.toString(), codeContent
) {
    @JvmField val name = nameCard
    @JvmField val phone = phoneCard
    @JvmField val email = emailCard
    @JvmField val company = companyCard
    /** street:city:state:country */
    @JvmField val address = addressCard
    @JvmField val url = urlCard

    companion object {
        @JvmField val CREATOR = ResultCreator { ContactResult(it[0], it[1], it[2], it[3], it[4], it[5], it[6], it[7]) }
    }
}

/**
 * content and message both hold smsMessage, so either name gives the same text.
 */
class SmsResult(toPhoneNumber: String, smsMessage: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 2, R.drawable.ic_result_sms, "SMS", toPhoneNumber, smsMessage, codeType.toString(), codeContent) {
    @JvmField val phoneNumber = toPhoneNumber
    @JvmField val content = smsMessage
    @JvmField val message = smsMessage

    companion object {
        @JvmField val CREATOR = ResultCreator { SmsResult(it[0], it[1], it[2], it[3]) }
    }
}

/**
 * name and ssid, type and encryption each alias one argument; rawValue repeats the raw content.
 */
class WifiResult(networkName: String, networkPassword: String, type: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 1, R.drawable.ic_result_wifi, "Wi-Fi", networkName, networkPassword, type, codeType.toString(), codeContent) {
    @JvmField val name = networkName
    @JvmField val ssid = networkName
    @JvmField val password = networkPassword
    @JvmField val type = type
    @JvmField val encryption = type
    @JvmField val rawValue = codeContent

    companion object {
        @JvmField val CREATOR = ResultCreator { WifiResult(it[0], it[1], it[2], it[3], it[4]) }
    }
}

/**
 * email and address, content and body are aliases of the same arguments.
 */
class EmailResult(toEmail: String, emailSubject: String, emailBody: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 3, R.drawable.ic_result_email, "Email", toEmail, emailSubject, emailBody, codeType.toString(), codeContent) {
    @JvmField val email = toEmail
    @JvmField val address = toEmail
    @JvmField val subject = emailSubject
    @JvmField val content = emailBody
    @JvmField val body = emailBody

    companion object {
        @JvmField val CREATOR = ResultCreator { EmailResult(it[0], it[1], it[2], it[3], it[4]) }
    }
}

/** Dates are yyyyMMdd'T'HHmmss, as written by the create screen and by vEvent content. */
class EventResult(eventTitle: String, eventStart: String, eventEnd: String, codeType: Any, codeContent: String) :
    CodeResult(codeType, 7, R.drawable.ic_result_event, "Event", eventTitle, eventStart, eventEnd, codeType.toString(), codeContent) {
    /**
     * This is the event's own title; getTitle still returns the fixed "Event" from CodeResult.
     */
    @JvmField val title = eventTitle
    @JvmField val startDate = eventStart
    @JvmField val start = eventStart
    @JvmField val endDate = eventEnd
    @JvmField val end = eventEnd

    companion object {
        @JvmField val CREATOR = ResultCreator { EventResult(it[0], it[1], it[2], it[3], it[4]) }
    }
}

// Links to the social sites are URLs: content first, then type.
class FacebookResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    /**
     * Index 2 is the content and 1 the type text of the UrlResult array.
     */
    companion object { @JvmField val CREATOR = ResultCreator { FacebookResult(it[2], it[1]) } }
}

class FreelancerResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { FreelancerResult(it[2], it[1]) } }
}

class HeadhunterResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { HeadhunterResult(it[2], it[1]) } }
}

class InstagramResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { InstagramResult(it[2], it[1]) } }
}

class InternshalaResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { InternshalaResult(it[2], it[1]) } }
}

class GithubResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { GithubResult(it[2], it[1]) } }
}

class LinkedinResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { LinkedinResult(it[2], it[1]) } }
}

class OlxResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { OlxResult(it[2], it[1]) } }
}

class SkypeResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { SkypeResult(it[2], it[1]) } }
}

class WhatsappResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { WhatsappResult(it[2], it[1]) } }
}

class TelegramResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { TelegramResult(it[2], it[1]) } }
}

class PinterestResult(codeContent: String, codeType: Any) : UrlResult(codeContent, codeType, codeContent) {
    companion object { @JvmField val CREATOR = ResultCreator { PinterestResult(it[2], it[1]) } }
}
