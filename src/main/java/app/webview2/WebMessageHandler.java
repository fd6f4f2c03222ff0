/*
 * Receives string messages from a page over a WebMessagePort and turns them into app actions. Each
 * message is first decoded as a WebMessage. One with a recognised page id becomes a deep link, and
 * one with a complete link either opens the leaving-app modal or navigates inside the app. A
 * message that carries neither a link nor data is tried as a CreditCardInfoResponse, whose card
 * goes to the component's storeConfig. Decoding errors are swallowed, so text that fits no shape
 * has no effect.
 */
package app.webview2;

import app.basket.model.CreditCardToAdd;
import app.webview.BrowserComponent;
import app.webview.NavigateToUrl;
import browser.NoAction;
import app.ui.root.HttpStatusException;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import lambdas.JsonBuilderAction;
import app.messages.LinkMessage;
import app.messages.PageIdMessage;
import messages.PageTarget;
import support.BrowserAction;
import support.ColorDataAdapter2;
import support.JsonFactory;
import text.StringExtensions;
import app.webmessage.CreditCardInfoResponse;
import app.webmessage.CreditCardPayload;
import app.webmessage.WebMessageData;
import app.webmessage.WebMessageLink;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.squareup.picasso.r_2;

public final class WebMessageHandler extends WebMessagePort.WebMessageCallback {
   public final PageWebViewClient host;

   public WebMessageHandler(PageWebViewClient host) {
      super();
      this.host = host;
   }

   @Override
   public final void onMessage(WebMessagePort port, WebMessage message) {
      super.onMessage(port, message);
      // A null message or null data ends handling with no effect.
      if (message != null) {
         String data = message.getData();
         if (data != null) {
            PageWebViewClient host = this.host;
            BrowserComponent component = host.component;
            // A new Json instance is built for every message.
            Json json = JsonFactory.create(new JsonBuilderAction(26));
            app.webmessage.WebMessage pageMessage = null;
            CreditCardInfoResponse cardResponse = null;

            try {
               // Any decoding failure leaves pageMessage null, which sends handling to the card
               // path below.
               pageMessage = (app.webmessage.WebMessage)json.decodeFromString(app.webmessage.WebMessage.Companion.serializer(), data);
            } catch (Throwable ignored) {
            }

            BrowserAction action = NoAction.INSTANCE;
            handled: {
               if (pageMessage != null) {
                  WebMessageData pageData = pageMessage.data;
                  WebMessageLink link = pageMessage.link;
                  // A WebMessage with neither a link nor data also falls through to the card path.
                  if (link != null || pageData != null) {
                     Object parsed = null;
                     if (pageData != null) {
                        String pageId = pageData.pageId;
                        if (pageId != null) {
                           // The page id counts only if parsePageTarget recognises it; the link
                           // href, when present, goes along with it.
                           PageTarget target = ColorDataAdapter2.parsePageTarget(pageId);
                           if (target != null) {
                              String linkHref;
                              if (link != null) {
                                 linkHref = link.href;
                              } else {
                                 linkHref = null;
                              }

                              parsed = new PageIdMessage(target, linkHref);
                           }
                        }
                     }

                     // Used only when the page id gave no message, and only if href, origin and
                     // external are all present.
                     if (parsed == null) {
                        if (link != null) {
                           String href = link.href;
                           if (href != null) {
                              String origin = link.origin;
                              if (origin != null) {
                                 Boolean external = link.external;
                                 if (external != null) {
                                    parsed = new LinkMessage(href, origin, external.booleanValue());
                                 }
                              }
                           }
                        }
                     }

                     if (parsed != null) {
                        if (parsed instanceof LinkMessage) {
                           LinkMessage linkMessage = (LinkMessage)parsed;
                           String target = linkMessage.href;
                           if (linkMessage.external) {
                              // External links go to the leaving-app modal and are not navigated
                              // to.
                              component.leavingAppModal.show(target);
                           } else {
                              // Relative links are resolved against the page origin
                              String url;
                              // An href that already starts with http is used unchanged; any
                              // other, such as a bare path, is passed to r_2.m together with the
                              // origin.
                              if (!StringExtensions.startsWith(target, "http", false)) {
                                 url = r_2.m(new StringBuilder(), linkMessage.origin, target);
                              } else {
                                 url = target;
                              }

                              action = new NavigateToUrl(url);
                           }
                        } else {
                           if (!(parsed instanceof PageIdMessage)) {
                              throw new HttpStatusException(20);
                           }

                           PageIdMessage pageIdMessage = (PageIdMessage)parsed;
                           component.handleDeeplink(pageIdMessage.pageId, pageIdMessage.link);
                        }
                     }

                     // Once a WebMessage with a link or data has decoded, the card path is skipped
                     // even if no message could be built from it.
                     break handled;
                  }
               }

               try {
                  cardResponse = (CreditCardInfoResponse)json.decodeFromString(CreditCardInfoResponse.Companion.serializer(), data);
               } catch (Throwable ignored) {
               }

               // A card is forwarded only when the response decodes and storeConfig is set;
               // otherwise the message is dropped.
               if (cardResponse != null) {
                  Function1 storeConfig = component.storeConfig;
                  if (storeConfig != null) {
                     CreditCardPayload payload = cardResponse.payload;
                     String cardHolderName = payload.cardHolderName;
                     String cardType = payload.cardType;
                     boolean isSaveCard = payload.isSaveCard;
                     int expirationMonth = payload.expirationMonth;
                     int expirationYear = payload.expirationYear;
                     String cardNumber = payload.cardNumber;
                     String cvv = payload.cvv;
                     // CreditCardToAdd takes holder name, month, year, number, cvv, type and save
                     // flag in that order, which differs from the order they are read above.
                     storeConfig.invoke(new CreditCardToAdd(cardHolderName, expirationMonth, expirationYear, cardNumber, cvv, cardType, isSaveCard));
                  }
               }
            }

            // Navigation waits until after the handled block and runs only for an internal link;
            // deep links and the modal have already acted above.
            if (action instanceof NavigateToUrl) {
               host.component.navigateToUrl(((NavigateToUrl)action).url);
            } else if (!(action instanceof NoAction)) {
               throw new HttpStatusException(20);
            }
         }
      }
   }
}
