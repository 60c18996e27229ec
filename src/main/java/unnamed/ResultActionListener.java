/*
 * Handles clicks on a scan result view. Type 0 copies the result's content to the clipboard when
 * the copy setting is on; any other type acts according to the result's format. The format is
 * turned into an action number through ResultTypeSwitchMap. Text is copied, SMS, URL, contact,
 * Wi-Fi, email and calendar results open the matching system screen, and any other number falls
 * back to the conditional copy. Every branch reaches the hosting ResultCodeActivity through the
 * view's listener cast to ConsentCallback.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.view.View;

import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.evvolor.qrcodescanner.view.ViewResultCode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public final class ResultActionListener implements View.OnClickListener {
	/**
	 * 0 selects the copy action; any other value selects the format-specific action.
	 */
	public final int type;
	public final ViewResultCode resultView;

	public ResultActionListener(ViewResultCode view, int type) {
		this.type = type;
		this.resultView = view;
	}

	@Override
	public final void onClick(View v) {
		switch (type) {
			case 0: {
				ResultListener listener = resultView.listener;
				String text = resultView.result.getContent();
				// The listener must be a ConsentCallback whose host is a ResultCodeActivity, or
				// these casts throw ClassCastException.
				ResultCodeActivity activity = (ResultCodeActivity) ((ConsentCallback) listener).host;
				// Copies only when the setting allows it.
				if (SettingsProvider.instance.loadSettings().copyToClipboard.isChecked()) {
					((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
							.setPrimaryClip(ClipData.newPlainText("", text));
					activity.showToast("Copied to clipboard");
				}
				return;
			}
			default: {
				// Dispatches on the kind of scanned result.
				int action = ResultTypeSwitchMap.codeTypes[BitMatrixUtil.ordinal(resultView.result.getFormat())];
				// Each numbered case casts the result to one result class, so the table's number
				// must agree with the result's actual class.
				switch (action) {
					// Plain text is copied whether or not the copy setting is on, unlike type 0
					// and the default case.
					case 1: {
						ResultListener listener = resultView.listener;
						TextResult result = (TextResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						String text = result.text;
						ResultCodeActivity activity = (ResultCodeActivity) actions.host;
						((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
								.setPrimaryClip(ClipData.newPlainText("", text));
						activity.showToast("Copied to clipboard");
						break;
					}
					case 2: {
						ResultListener listener = resultView.listener;
						SmsResult result = (SmsResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						// SENDTO with a smsto: URI opens a messaging app addressed to the number,
						// with the message prefilled as sms_body.
						Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:" + result.phoneNumber));
						intent.putExtra("sms_body", result.message);
						((ResultCodeActivity) actions.host).startActivity(intent);
						break;
					}
					case 3: {
						ResultListener listener = resultView.listener;
						String rawUrl = ((UrlResult) resultView.result).url;
						ConsentCallback actions = (ConsentCallback) listener;
						// Only the scheme is lower-cased (normalizeScheme), so "HTTP://a.b/X" opens
						// "http://a.b/X"; the rest keeps its case.
						String url = Uri.parse(rawUrl).normalizeScheme().toString();
						ResultCodeActivity activity = (ResultCodeActivity) actions.host;
						try {
							activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
						} catch (Exception e) {
							// Falls back to a web search for the text.
							try {
								// URLEncoder escapes the URL for use as a query value; for
								// example, "a b&c" becomes "a+b%26c".
								activity.startActivity(new Intent("android.intent.action.VIEW",
										Uri.parse("http://www.google.com/search?q="
												+ URLEncoder.encode(url, "UTF-8"))));
							} catch (UnsupportedEncodingException e1) {
								e1.printStackTrace();
								activity.showToast("Can't open browser");
							}
						}
						break;
					}
					case 4: {
						ResultListener listener = resultView.listener;
						ContactResult contact = (ContactResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						// INSERT with the contacts directory type opens the contact editor with
						// these extras prefilled.
						Intent intent = new Intent("android.intent.action.INSERT");
						intent.setType("vnd.android.cursor.dir/contact");
						intent.putExtra("name", contact.name);
						intent.putExtra("phone", contact.phone);
						intent.putExtra("email", contact.email);
						intent.putExtra("postal", contact.address);
						intent.putExtra("company", contact.company);
						((ResultCodeActivity) actions.host).startActivity(intent);
						break;
					}
					case 5: {
						ResultListener listener = resultView.listener;
						WifiResult wifi = (WifiResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						String ssid = wifi.ssid;
						ResultCodeActivity activity = (ResultCodeActivity) actions.host;
						// With no SSID there is nothing to join, so only the failure toast is
						// shown.
						if (ssid == null) {
							activity.showToast("Failed to connect");
							break;
						}
						// Stored on the activity; the rest of this branch reads the SSID and
						// password from there.
						activity.wifiSsid = ssid;
						activity.wifiPassword = wifi.password;
						// On API 29 and above a network suggestion is used instead of adding a
						// configuration. Only a WPA network gets a passphrase; an open one gets none.
						// A suggestion has no WEP form, so a WEP network is suggested without its key.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(activity.wifiSsid);
							// encryption must not be null here; "WPA", "WPA2" and "WPA/WPA2" all
							// start with "WPA" and so get the passphrase.
							if (wifi.encryption.startsWith("WPA")) builder.setWpa2Passphrase(activity.wifiPassword);
							// The user is asked before the suggested network is joined.
							WifiNetworkSuggestion suggestion = builder.setIsAppInteractionRequired(true).build();
							ArrayList<WifiNetworkSuggestion> suggestions = new ArrayList<>();
							suggestions.add(suggestion);
							((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
									.addNetworkSuggestions(suggestions);
							activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
							break;
						}
						WifiConfiguration configuration = new WifiConfiguration();
						// WifiConfiguration takes the SSID in double quotes; for example, MyNet
						// becomes "MyNet". The WEP key and pre-shared key below are quoted the
						// same way.
						configuration.SSID = TextUtil.build(new StringBuilder("\""), activity.wifiSsid, "\"");
						String encryption = wifi.encryption;
						// Matching is exact and case-sensitive. "WEP" puts the quoted key in slot
						// 0 with no key management. The three WPA spellings get a quoted
						// pre-shared key. Any other value, such as "nopass" or "wpa", gets no key
						// management and no password.
						if (encryption.equals("WEP")) {
							configuration.wepKeys[0] = TextUtil.build(new StringBuilder("\""), activity.wifiPassword, "\"");
							configuration.wepTxKeyIndex = 0;
							configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
							configuration.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
						} else if (!encryption.equals("WPA") && !encryption.equals("WPA2") && !encryption.equals("WPA/WPA2")) {
							configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
						} else {
							configuration.preSharedKey = TextUtil.build(new StringBuilder("\""), activity.wifiPassword, "\"");
						}
						(activity.wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
								.addNetwork(configuration);
						// The added network is found again by its quoted SSID. The device then
						// disconnects, enables that network with the others disabled, and
						// reconnects. Only the first match is used.
						for (WifiConfiguration configured : activity.wifiManager.getConfiguredNetworks()) {
							String configuredSsid = configured.SSID;
							if (configuredSsid != null && configuredSsid.equals("\"" + activity.wifiSsid + "\"")) {
								activity.wifiManager.disconnect();
								activity.wifiManager.enableNetwork(configured.networkId, true);
								activity.wifiManager.reconnect();
								break;
							}
						}
						// The toast and the settings screen are shown whether or not a matching
						// network was found.
						activity.showToast("Connect to " + activity.wifiSsid);
						activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
						break;
					}
					case 6: {
						ResultListener listener = resultView.listener;
						// EXTRA_EMAIL takes a String array, so the single address is wrapped in
						// one.
						String[] recipients = new String[1];
						EmailResult email = (EmailResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						Intent intent = new Intent("android.intent.action.SEND");
						intent.setType("message/rfc822");
						recipients[0] = email.address;
						intent.putExtra("android.intent.extra.EMAIL", recipients);
						intent.putExtra("android.intent.extra.SUBJECT", email.subject);
						intent.putExtra("android.intent.extra.TEXT", email.body);
						Intent chooser = Intent.createChooser(intent, "Send email . . .");
						((ResultCodeActivity) actions.host).startActivity(chooser);
						break;
					}
					case 7: {
						ResultListener listener = resultView.listener;
						EventResult event = (EventResult) resultView.result;
						ConsentCallback actions = (ConsentCallback) listener;
						Intent intent = new Intent("android.intent.action.EDIT");
						intent.setType("vnd.android.cursor.item/event");
						intent.putExtra("title", event.title);
						String start = event.start;
						// A null start or end is replaced by an empty string before parsing, so
						// DateParser never gets null. getTime() supplies epoch milliseconds.
						intent.putExtra("beginTime", DateParser.parse(start == null ? "" : start).getTime());
						String end = event.end;
						intent.putExtra("endTime", DateParser.parse(end != null ? end : "").getTime());
						intent.putExtra("allDay", false);
						ResultCodeActivity activity = (ResultCodeActivity) actions.host;
						activity.startActivity(intent);
						activity.showToast("Add event calendar");
						break;
					}
					default: {
						ResultListener listener = resultView.listener;
						ScanItem result = resultView.result;
						ResultCodeActivity activity = (ResultCodeActivity) ((ConsentCallback) listener).host;
						// Formats without their own action copy the content only when the copy
						// setting is on, as type 0 does.
						if (SettingsProvider.instance.loadSettings().copyToClipboard.isChecked()) {
							String text = result.getContent();
							((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
									.setPrimaryClip(ClipData.newPlainText("", text));
							activity.showToast("Copied to clipboard");
						}
						break;
					}
				}
				return;
			}
		}
	}
}
