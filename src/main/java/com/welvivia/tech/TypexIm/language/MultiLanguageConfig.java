/*
 * Builds, while the class is initialized, a two-level lookup from an English message to its text
 * in each of several language tags. The five public String fields supply the English texts, and
 * their values at that moment become the outer keys of local_language_list. Each inner map goes
 * from a tag such as "fr" or "pt-BR" to the translated sentence. A caller passes a field's value
 * as the outer key and then a tag as the inner key. Both lookups are exact HashMap matches, and
 * either returns null on a miss; this class defines no fallback to "en" or to the key text.
 */
package com.welvivia.tech.TypexIm.language;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a fixed set of user-facing messages in English, each with its translations. Everything is
 * built once, in the static block, while the class is initialized.
 */
public class MultiLanguageConfig {
    /**
     * Outer key is the English message text, inner key a language tag, value the translated text.
     * The field is public, static and not final, and the HashMap is mutable, so any code can put
     * or remove entries and every later reader sees the change. Java runs static initializers in
     * textual order, so this map exists and is empty before the static block below fills it.
     */
    public static Map<String, Map<String,String>> local_language_list =new HashMap<>();



    /**
     * The value of this field, not its name, is the outer key. The field is not final, so
     * assigning new text after class initialization leaves the map keyed by the old text, and a
     * lookup with the new value returns null.
     */
    public static String contactBlocked = "The contact has been blocked by you and cannot send a message.";

    /**
     * The "en" and "en-IN" entries of its inner map repeat this text word for word, so those two
     * tags yield a string equal to the key itself.
     */
    public static String beingBlocked ="You have been blocked by him and cannot send messages now.";

    /**
     * Outer keys are found by hashCode and then String.equals, so a caller must pass exactly this
     * text: the same sentence with one more character, such as a closing full stop, is a different
     * key and gets null.
     */
    public static String userNotYourVip ="This user is not your VIP";
    public static String userNotYourContact ="This user is no longer your contact";
    /**
     * The five field values all differ, so each outer put in the static block adds a new key. If
     * two fields ever held equal text, the later put would replace the earlier inner map and the
     * first message's translations would be unreachable.
     */
    public static String userAlreadyInContactList="This user is already in your contact list";

    static {
        //contactBlocked
        Map<String,String> contactBlockedMap = new HashMap<>();
        // Each message map lists the same 29 tags, and only the last map adds one more. A new
        // language needs a put in every map, or that message returns null for the new tag.
        contactBlockedMap.put("zh-TW",   "此聯絡人已被您封鎖，無法發送消息。");
        // HashMap keeps no insertion order, so iterating over this map yields the tags in hash
        // order rather than the order written here; code that needs a stable order must sort the
        // keys itself.
        contactBlockedMap.put("ar",   "تم حظر جهة الاتصال هذه من قبلك ولا يمكنها إرسال رسالة.");
        contactBlockedMap.put("bn",   "এই যোগাযোগটি আপনার দ্বারা ব্লক করা হয়েছে এবং এটি একটি বার্তা পাঠাতে পারবে না।");
        contactBlockedMap.put("my",   "\u1024\u1006\u1000\u103a\u101e\u103d\u101a\u103a\u1019\u103e\u102f\u1000\u102d\u102f \u101e\u1004\u103a\u1000 \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1015\u103c\u102e\u1038 \u1019\u1000\u103a\u1006\u1031\u1037\u1001\u103a\u103b\u1015\u102d\u102f\u1037\u101c\u102d\u102f\u1037\u1019\u101b\u1015\u102b\u104b");
        // Tags match exactly and case-sensitively: a lookup with "en-IN" hits this entry, while
        // "en-in" or "en-GB" finds nothing and returns null.
        contactBlockedMap.put("en-IN",   "The contact has been blocked by you and cannot send a message.");
        contactBlockedMap.put("fil",   "Ang contact na ito ay naharang mo at hindi makakapagpadala ng mensahe.");
        contactBlockedMap.put("fi",   "Yhteystieto on estetty sinulta, eikä se voi lähettää viestiä.");
        contactBlockedMap.put("fr",   "Le contact a été bloqué par vous et ne peut pas envoyer de message.");
        contactBlockedMap.put("de",   "Der Kontakt wurde von Ihnen blockiert und kann keine Nachricht senden.");
        contactBlockedMap.put("hi",   "संपर्क को आपके द्वारा ब्लॉक कर दिया गया है और वह संदेश नहीं भेज सकता।");
        contactBlockedMap.put("id",   "Kontak ini telah diblokir oleh Anda dan tidak dapat mengirim pesan.");
        contactBlockedMap.put("it",   "Il contatto è stato bloccato da te e non può inviare un messaggio.");
        contactBlockedMap.put("ja",   "この連絡先はあなたによってブロックされており、メッセージを送信できません。");
        contactBlockedMap.put("ko",   "이 연락처는 귀하에 의해 차단되었으며 메시지를 보낼 수 없습니다.");
        contactBlockedMap.put("ms",   "Kontak ini telah disekat oleh anda dan tidak dapat menghantar mesej.");
        contactBlockedMap.put("mr",   "हा संपर्क तुमच्याकडून ब्लॉक केला गेला आहे आणि तो संदेश पाठवू शकत नाही.");
        contactBlockedMap.put("fa",   "این تماس توسط شما مسدود شده و نمی\u200cتواند پیامی ارسال کند.");
        contactBlockedMap.put("pl",   "Kontakt został zablokowany przez Ciebie i nie może wysłać wiadomości.");
        // Only the region-qualified form is stored, so a lookup with "pt" returns null here; the
        // same holds for "zh" against the "zh-TW" entry at the top of this map.
        contactBlockedMap.put("pt-BR", "O contato foi bloqueado por você e não pode enviar uma mensagem.");
        contactBlockedMap.put("ru",   "Контакт был заблокирован вами и не может отправить сообщение.");
        contactBlockedMap.put("es",   "El contacto ha sido bloqueado por usted y no puede enviar un mensaje.");
        contactBlockedMap.put("ta",   "\u0b87\u0ba8\u0bcd\u0ba4 \u0ba4\u0bca\u0b9f\u0bb0\u0bcd\u0baa\u0bc1 \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbe\u0bb2\u0bcd \u0ba4\u0b9f\u0bc8\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bc1, \u0b92\u0bb0\u0bc1 \u0b9a\u0bc6\u0baf\u0bcd\u0ba4\u0bbf \u0b85\u0ba9\u0bc1\u0baa\u0bcd\u0baa \u0bae\u0bc1\u0b9f\u0bbf\u0baf\u0bbe\u0ba4\u0bc1.");
        contactBlockedMap.put("te",   "ఈ సంప్రదింపును మీరు అడ్డుకున్నారు మరియు ఇది సందేశం పంపలేరు.");
        contactBlockedMap.put("th",   "ผู้ติดต่อถูกบล็อกโดยคุณและไม่สามารถส่งข้อความได้。");
        contactBlockedMap.put("tr",   "Bu kişi tarafından engellendi ve mesaj gönderemez.");
        contactBlockedMap.put("uk",   "Контакт був заблокований вами і не може надіслати повідомлення.");
        contactBlockedMap.put("ur",   "یہ رابطہ آپ کی طرف سے بلاک کر دیا گیا ہے اور یہ پیغام نہیں بھیج سکتا۔");
        contactBlockedMap.put("vi",   "Liên hệ này đã bị bạn chặn và không thể gửi tin nhắn.");
        // Each tag is put once per map, so the order of these puts does not change any lookup. A
        // second put with the same tag would replace the earlier text, and the last one written
        // would win.
        contactBlockedMap.put("en",   "The contact has been blocked by you and cannot send a message.");

        // HashMap.put stores a reference to contactBlockedMap rather than a copy. Once the static
        // block ends, its local name is gone and local_language_list is the only route to these
        // entries.
        local_language_list.put(contactBlocked, contactBlockedMap);

        //beingBlocked
        Map<String,String> beingBlockedMap = new HashMap<>();
        // Uses the same tags and layout as the map above; only the texts and the outer key differ.
        beingBlockedMap.put("zh-TW",   "您已被他封鎖，現在無法發送消息。");
        beingBlockedMap.put("ar",   "لقد تم حظرك من قبله ولا يمكنك إرسال الرسائل الآن.");
        beingBlockedMap.put("bn",   "আপনাকে তার দ্বারা ব্লক করা হয়েছে এবং এখন বার্তা পাঠাতে পারবেন না।");
        beingBlockedMap.put("my",   "\u101e\u1004\u103a\u1000\u102d\u102f \u101e\u1030\u1000 \u1015\u102d\u1010\u103a\u1011\u102c\u1038\u1015\u103c\u102e\u1038 \u1021\u1001\u102f \u1019\u1000\u103a\u1006\u1031\u1037\u1001\u103a\u103b\u1019\u103b\u102c\u1038 \u1015\u102d\u102f\u1037\u101c\u102d\u102f\u1037\u1019\u101b\u1015\u102b\u104b");
        beingBlockedMap.put("en-IN",   "You have been blocked by him and cannot send messages now.");
        beingBlockedMap.put("fil",   "Naharang ka niya at hindi ka makakapagpadala ng mga mensahe ngayon.");
        beingBlockedMap.put("fi",   "Olet estetty häneltä etkä voi nyt lähettää viestejä.");
        beingBlockedMap.put("fr",   "Vous avez été bloqué par lui et ne pouvez plus envoyer de messages.");
        beingBlockedMap.put("de",   "Sie wurden von ihm blockiert und können jetzt keine Nachrichten senden.");
        beingBlockedMap.put("hi",   "आपको उसके द्वारा ब्लॉक कर दिया गया है और आप अब संदेश नहीं भेज सकते।");
        beingBlockedMap.put("id",   "Anda telah diblokir olehnya dan tidak dapat mengirim pesan sekarang.");
        beingBlockedMap.put("it",   "Sei stato bloccato da lui e non puoi inviare messaggi ora.");
        beingBlockedMap.put("ja",   "あなたは彼にブロックされており、今はメッセージを送信できません。");
        beingBlockedMap.put("ko",   "당신은 그에게 차단되었으며 지금은 메시지를 보낼 수 없습니다.");
        beingBlockedMap.put("ms",   "Anda telah disekat olehnya dan tidak dapat menghantar mesej sekarang.");
        beingBlockedMap.put("mr",   "तुम्हाला त्याने ब्लॉक केले आहे आणि आता तुम्ही संदेश पाठवू शकत नाही.");
        beingBlockedMap.put("fa",   "شما توسط او مسدود شده\u200cاید و اکنون نمی\u200cتوانید پیام ارسال کنید.");
        beingBlockedMap.put("pl",   "Zostałeś zablokowany przez niego i nie możesz teraz wysyłać wiadomości.");
        beingBlockedMap.put("pt-BR", "Você foi bloqueado por ele e não pode enviar mensagens agora.");
        beingBlockedMap.put("ru",   "Вы были заблокированы им и не можете отправлять сообщения.");
        beingBlockedMap.put("es",   "Has sido bloqueado por él y no puedes enviar mensajes ahora.");
        beingBlockedMap.put("ta",   "உங்களை அவர் தடைத்துள்ளார், தற்போது நீங்கள் செய்திகளை அனுப்ப முடியாது.");
        beingBlockedMap.put("te",   "మీరు అతనిచే అడ్డుకోబడ్డారు మరియు ఇప్పుడు సందేశాలు పంపలేరు.");
        beingBlockedMap.put("th",   "\u0e04\u0e38\u0e13\u0e16\u0e39\u0e01\u0e40\u0e02\u0e32\u0e1a\u0e25\u0e47\u0e2d\u0e01\u0e41\u0e25\u0e30\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e44\u0e14\u0e49\u0e15\u0e2d\u0e19\u0e19\u0e35\u0e49\u3002");
        beingBlockedMap.put("tr",   "O tarafından engellendiniz ve şimdi mesaj gönderemezsiniz.");
        beingBlockedMap.put("uk",   "Ви були заблоковані ним і зараз не можете надсилати повідомлення.");
        beingBlockedMap.put("ur",   "آپ کو اس نے بلاک کر دیا ہے اور آپ اب پیغامات نہیں بھیج سکتے۔");
        beingBlockedMap.put("vi",   "Bạn đã bị anh ấy chặn và không thể gửi tin nhắn bây giờ.");
        beingBlockedMap.put("en",   "You have been blocked by him and cannot send messages now.");
        // Like every outer put here, this runs once, during class initialization. The JVM makes
        // writes made during class initialization visible to any thread that uses the class
        // afterwards, so readers see the filled inner map without further locking as long as
        // nothing writes to it later.
        local_language_list.put(beingBlocked, beingBlockedMap);

        //userNotYourVip
        Map<String,String> userNotYourVipMap = new HashMap<>();
        // Built the same way as the two maps above, with the same tags, and stored under
        // userNotYourVip's value.
        userNotYourVipMap.put("zh-TW",   "此用戶不是您的 VIP。");
        userNotYourVipMap.put("ar",   "هذا المستخدم ليس VIP الخاص بك.");
        userNotYourVipMap.put("bn",   "এই ব্যবহারকারী আপনার VIP নয়।");
        userNotYourVipMap.put("my",   "\u1024\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u1030\u101e\u100a\u103a \u101e\u1004\u103a\u104f VIP \u1019\u101f\u102f\u1010\u103a\u1015\u102b\u104b");
        userNotYourVipMap.put("en-IN",   "This user is not your VIP.");
        userNotYourVipMap.put("fil",   "Ang gumagamit na ito ay hindi iyong VIP.");
        userNotYourVipMap.put("fi",   "Tämä käyttäjä ei ole VIP:si.");
        userNotYourVipMap.put("fr",   "Cet utilisateur n'est pas votre VIP.");
        userNotYourVipMap.put("de",   "Dieser Benutzer ist nicht Ihr VIP.");
        userNotYourVipMap.put("hi",   "यह उपयोगकर्ता आपका VIP नहीं है।");
        userNotYourVipMap.put("id",   "Pengguna ini bukan VIP Anda.");
        userNotYourVipMap.put("it",   "Questo utente non è il tuo VIP.");
        userNotYourVipMap.put("ja",   "このユーザーはあなたのVIPではありません。");
        userNotYourVipMap.put("ko",   "이 사용자는 귀하의 VIP가 아닙니다.");
        userNotYourVipMap.put("ms",   "Pengguna ini bukan VIP anda.");
        userNotYourVipMap.put("mr",   "हा वापरकर्ता तुमचा VIP नाही.");
        userNotYourVipMap.put("fa",   "این کاربر VIP شما نیست.");
        userNotYourVipMap.put("pl",   "Ten użytkownik nie jest twoim VIP-em.");
        userNotYourVipMap.put("pt-BR", "Este usuário não é seu VIP.");
        userNotYourVipMap.put("ru",   "Этот пользователь не ваш VIP.");
        userNotYourVipMap.put("es",   "Este usuario no es tu VIP.");
        userNotYourVipMap.put("ta",   "இந்த பயனர் உங்கள் VIP அல்ல.");
        userNotYourVipMap.put("te",   "ఈ వినియోగదారు మీ VIP కాదు.");
        userNotYourVipMap.put("th",   "ผู้ใช้รายนี้ไม่ใช่ VIP ของคุณ");
        userNotYourVipMap.put("tr",   "Bu kullanıcı sizin VIP'iniz değil.");
        userNotYourVipMap.put("uk",   "Цей користувач не є вашим VIP.");
        userNotYourVipMap.put("ur",   "یہ صارف آپ کا VIP نہیں ہے۔");
        userNotYourVipMap.put("vi",   "Người dùng này không phải là VIP của bạn.");
        userNotYourVipMap.put("en",   "This user is not your VIP.");

        // The outer key is the field's text exactly as declared, so a caller must pass that exact
        // text to reach this inner map.
        local_language_list.put(userNotYourVip, userNotYourVipMap);

        //userNotYourContact
        Map<String,String> userNotYourContactMap = new HashMap<>();
        // Same tag set again; a tag added here but not in the other maps would resolve for this
        // message only.
        userNotYourContactMap.put("zh-TW",   "此用戶不再是您的聯絡人。");
        userNotYourContactMap.put("ar",   "هذا المستخدم لم يعد جهة اتصالك.");
        userNotYourContactMap.put("bn",   "এই ব্যবহারকারী আর আপনার যোগাযোগ নয়।");
        userNotYourContactMap.put("my",   "\u1024\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u1030\u101e\u100a\u103a \u101e\u1004\u103a\u104f \u1006\u1000\u103a\u101e\u103d\u101a\u103a\u101e\u1030 \u1019\u101f\u102f\u1010\u103a\u1010\u1031\u102c\u1037\u1015\u102b\u104b");
        userNotYourContactMap.put("en-IN",   "This user is no longer your contact.");
        userNotYourContactMap.put("fil",   "Ang gumagamit na ito ay hindi na iyong contact.");
        userNotYourContactMap.put("fi",   "Tämä käyttäjä ei enää ole yhteyshenkilösi.");
        userNotYourContactMap.put("fr",   "Cet utilisateur n'est plus votre contact.");
        userNotYourContactMap.put("de",   "Dieser Benutzer ist nicht mehr Ihr Kontakt.");
        userNotYourContactMap.put("hi",   "यह उपयोगकर्ता अब आपका संपर्क नहीं है।");
        userNotYourContactMap.put("id",   "Pengguna ini tidak lagi menjadi kontak Anda.");
        userNotYourContactMap.put("it",   "Questo utente non è più il tuo contatto.");
        userNotYourContactMap.put("ja",   "このユーザーはもはやあなたの連絡先ではありません。");
        userNotYourContactMap.put("ko",   "이 사용자는 더 이상 귀하의 연락처가 아닙니다.");
        userNotYourContactMap.put("ms",   "Pengguna ini tidak lagi menjadi kontak anda.");
        userNotYourContactMap.put("mr",   "हा वापरकर्ता आता तुमचा संपर्क नाही.");
        userNotYourContactMap.put("fa",   "این کاربر دیگر تماس شما نیست.");
        userNotYourContactMap.put("pl",   "Ten użytkownik nie jest już twoim kontaktem.");
        userNotYourContactMap.put("pt-BR", "Este usuário não é mais seu contato.");
        userNotYourContactMap.put("ru",   "Этот пользователь больше не является вашим контактом.");
        userNotYourContactMap.put("es",   "Este usuario ya no es tu contacto.");
        userNotYourContactMap.put("ta",   "இந்த பயனர் இனி உங்கள் தொடர்பு இல்லை.");
        userNotYourContactMap.put("te",   "ఈ వినియోగదారు ఇక మీ సంప్రదింపు కాదు.");
        userNotYourContactMap.put("th",   "ผู้ใช้คนนี้ไม่ใช่ผู้ติดต่อของคุณอีกต่อไป。");
        userNotYourContactMap.put("tr",   "Bu kullanıcı artık sizinle iletişimde değil.");
        userNotYourContactMap.put("uk",   "Цей користувач більше не є вашим контактом.");
        userNotYourContactMap.put("ur",   "یہ صارف اب آپ کا رابطہ نہیں ہے۔");
        userNotYourContactMap.put("vi",   "Người dùng này không còn là liên hệ của bạn.");
        userNotYourContactMap.put("en",   "This user is no longer your contact.");

        // Registered like the others; the inner map is reachable only through userNotYourContact's
        // value.
        local_language_list.put(userNotYourContact, userNotYourContactMap);

        //userAlreadyInContactList
        Map<String,String> userAlreadyInContactListMap = new HashMap<>();
        // Last message map; it holds the shared tags plus the extra entry at its end.
        userAlreadyInContactListMap.put("zh-TW",   "此用戶已在您的聯絡人列表中。");
        userAlreadyInContactListMap.put("ar",   "هذا المستخدم موجود بالفعل في قائمة جهات الاتصال الخاصة بك.");
        userAlreadyInContactListMap.put("bn",   "এই ব্যবহারকারী ইতিমধ্যে আপনার যোগাযোগের তালিকায় রয়েছে।");
        userAlreadyInContactListMap.put("my",   "\u1024\u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u1030\u101e\u100a\u103a \u101e\u1004\u103a\u104f \u1006\u1000\u103a\u101e\u103d\u101a\u103a\u101e\u1030\u1005\u102c\u101b\u1004\u103a\u1038\u1010\u103d\u1004\u103a \u101b\u103e\u102d\u1015\u103c\u102e\u1038\u1016\u103c\u1005\u103a\u101e\u100a\u103a\u104b");
        userAlreadyInContactListMap.put("en-IN",   "This user is already in your contact list.");
        userAlreadyInContactListMap.put("fil",   "Ang gumagamit na ito ay nasa iyong listahan ng contact na.");
        userAlreadyInContactListMap.put("fi",   "Tämä käyttäjä on jo yhteystietoluettelossasi.");
        userAlreadyInContactListMap.put("fr",   "Cet utilisateur est déjà dans votre liste de contacts.");
        userAlreadyInContactListMap.put("de",   "Dieser Benutzer ist bereits in Ihrer Kontaktliste.");
        userAlreadyInContactListMap.put("hi",   "यह उपयोगकर्ता पहले से ही आपकी संपर्क सूची में है।");
        userAlreadyInContactListMap.put("id",   "Pengguna ini sudah ada dalam daftar kontak Anda.");
        userAlreadyInContactListMap.put("it",   "Questo utente è già nella tua lista di contatti.");
        userAlreadyInContactListMap.put("ja",   "このユーザーはすでにあなたの連絡先リストにいます。");
        userAlreadyInContactListMap.put("ko",   "이 사용자는 이미 귀하의 연락처 목록에 있습니다.");
        userAlreadyInContactListMap.put("ms",   "Pengguna ini sudah ada dalam senarai kontak anda.");
        userAlreadyInContactListMap.put("mr",   "हा वापरकर्ता आधीच तुमच्या संपर्क यादीत आहे.");
        userAlreadyInContactListMap.put("fa",   "این کاربر در حال حاضر در لیست مخاطبین شما است.");
        userAlreadyInContactListMap.put("pl",   "Ten użytkownik jest już na twojej liście kontaktów.");
        userAlreadyInContactListMap.put("pt-BR", "Este usuário já está na sua lista de contatos.");
        userAlreadyInContactListMap.put("ru",   "Этот пользователь уже в вашем списке контактов.");
        userAlreadyInContactListMap.put("es",   "Este usuario ya está en tu lista de contactos.");
        userAlreadyInContactListMap.put("ta",   "இந்த பயனர் ஏற்கனவே உங்கள் தொடர்பு பட்டியலில் உள்ளது.");
        userAlreadyInContactListMap.put("te",   "ఈ వినియోగదారు ఇప్పటికే మీ సంప్రదింపు జాబితాలో ఉంది.");
        userAlreadyInContactListMap.put("th",   "ผู้ใช้คนนี้อยู่ในรายชื่อผู้ติดต่อของคุณแล้ว。");
        userAlreadyInContactListMap.put("tr",   "Bu kullanıcı zaten sizinle iletişim listesinde.");
        userAlreadyInContactListMap.put("uk",   "Цей користувач вже є у вашому списку контактів.");
        userAlreadyInContactListMap.put("ur",   "یہ صارف پہلے ہی آپ کی رابطہ فہرست میں موجود ہے۔");
        userAlreadyInContactListMap.put("vi",   "Người dùng này đã có trong danh sách liên hệ của bạn.");
        userAlreadyInContactListMap.put("en",   "This user is already in your contact list.");
        // The "all" tag exists only in this inner map, so a get with "all" returns this text here
        // and null from each of the other four inner maps.
        userAlreadyInContactListMap.put("all",   "This user is already in your contact list.");

        // After this put the outer map holds five entries, one for each String field declared
        // above, and nothing else in this class adds to it.
        local_language_list.put(userAlreadyInContactList, userAlreadyInContactListMap);


    }

}
