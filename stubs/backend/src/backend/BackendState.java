// Stand-in for the app's backend: the in-memory state (seeded from seed.json) and every change applied to it.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The classes below double as the JSON shapes: their public field names are the names the app's
 * entity classes (eu.garlatra.data.entities) read with Gson. Fields marked {@link Hidden} are
 * server-side only and are never written into a response, but are read from the seed.
 *
 * Status codes (the app only fixes a few of them, the rest are this stand-in's choice):
 * bundle Status 3 offered, 4 declined, 5 accepted (also at the store), 8 picking (also once picking ended and while
 * delivering), 11 completed: the orders page lists a bundle in 3, 5 or 8 only, so the arrival, the end of picking and
 * the delivery are recorded in the timeline and the order statuses (the app treats >= 8 as "picking started");
 * order OrderStatus 1 new, 2 accepted, 3 picking, 4 picked, 5 on the way, 6 at destination, 7 delivered, 8 declined;
 * order product OrderProductStatus 1 active, 2 substituted, 3 removed by the picker (the app reads 2, 3 and 6).
 *
 * Every public method must be called while holding this object's monitor (the server does so
 * for each request; the test accessors are synchronized).
 */
public final class BackendState {

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Hidden {}

    /** A refusal: the HTTP status and the message the app shows. */
    public static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static final int BUNDLE_OFFERED = 3, BUNDLE_DECLINED = 4, BUNDLE_ACCEPTED = 5,
            BUNDLE_PICKING = 8, BUNDLE_COMPLETED = 11;
    public static final int ORDER_NEW = 1, ORDER_ACCEPTED = 2, ORDER_PICKING = 3, ORDER_PICKED = 4,
            ORDER_ON_THE_WAY = 5, ORDER_AT_DESTINATION = 6, ORDER_DELIVERED = 7, ORDER_DECLINED = 8;
    public static final int PRODUCT_ACTIVE = 1, PRODUCT_SUBSTITUTED = 2, PRODUCT_REMOVED = 3;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    // ---------------------------------------------------------------- shapes

    public static final class User {
        public int ID;
        public String FirstName, LastName, Email;
        public Boolean HaveOwnVehicle, IsActive, AutoSubmitInvoice;
        public String IBAN, BIC, DrariLixID;
        public boolean TwilioIsActive, ShowPickerSchedulePage, ShowBundleTimeline, AllowParallelBasket;
        public Boolean ShowMap, ShowConversation, OnDemandNotificationsEnabled;
    }

    public static final class Card {
        public String LastDigits, ExpiryDate, Cvv;
    }

    public static final class Payscale {
        public String Message, PickerPayscaleID;
    }

    public static final class AdditionalCharge {
        public String Description;
        public int Amount;
    }

    public static final class Invoice {
        public int Id;
        public String Name;
        public int Status;
        public String StatusText;
        @Hidden public AdditionalCharge additionalCharge;
        @Hidden public String sentAt;
    }

    public static final class WorkTime {
        public String StartTime, EndTime;
    }

    public static final class ScheduleTime {
        public String Time, Area;
    }

    public static final class ScheduleDay {
        public String Date;
        public List<ScheduleTime> Times;
        @Hidden public int dayOffset;
    }

    public static final class Device {
        public String DeviceID, DeviceName, DeviceTypeID, AppVersion;
    }

    public static final class LocationPing {
        public double Latitude, Longitude;
        public int PickerActivity;
        public String DeviceID, UniqueDeviceID;
        public Long BundleID;
        public String at;
    }

    public static final class Feedback {
        public long BundleID;
        public Integer Rate;
        public String IssueText;
        public List<Integer> IssueTypes;
        public String at;
    }

    public static final class Call {
        public Long OrderID;
        public int CallFrom, TypeID;
        public String at;
    }

    public static final class Pick {
        public long OrderProductID;
        public String Barcode, BarcodeNote;
        public Integer ManualPickReasonID, PickMethod;
        public String at;
    }

    public static final class Account {
        public String email;
        public String password;
        public User user;
        public Card card;
        public Payscale payscale;
        public List<Invoice> invoices = new ArrayList<>();
        public List<WorkTime> workTimes = new ArrayList<>();
        public List<ScheduleDay> schedule = new ArrayList<>();
        // runtime
        public boolean deleted;
        public boolean checkedIn;
        public boolean payscaleSeen;
        public String resetCode;
        public long resetCodeExpiresAt;
        public final List<Device> devices = new ArrayList<>();
        public final List<String> signedOutDeviceTokens = new ArrayList<>();
        public final List<LocationPing> locations = new ArrayList<>();
        public final List<Feedback> feedback = new ArrayList<>();
        public final List<Call> calls = new ArrayList<>();
    }

    public static final class Reason {
        public int ID;
        public String Name;
    }

    public static final class ManualReason {
        public int ID;
        public String Name;
        public boolean InputReason;
    }

    public static final class Category {
        public long ID;
        public String Name;
    }

    public static final class CategoryTree {
        public long ID;
        public String Name;
        public boolean IsActive;
        public List<Category> Category = new ArrayList<>();
    }

    public static final class Image {
        public long ID;
        public int Order;
        public String Thumbnail, Original;
    }

    public static final class Product {
        public long ID;
        public String Name;
        public String Price;
        public String Currency;
        public String Number;
        public List<Image> Images;
        @Hidden public long CategoryID;
        @Hidden public List<String> Barcodes = new ArrayList<>();
        @Hidden public Integer AgeLimit;
        @Hidden public boolean IsAlcohol, IsLoose, IsCatchweight;
        @Hidden public Integer QuantityLimit;
    }

    public static final class Store {
        public int StoreID, BranchID, CityID;
        public String Name, Address, Image, Currency, PickupPhoneNumber, CityName;
        public double Latitude, Longitude;
        public List<CategoryTree> categories = new ArrayList<>();
        public List<Product> products = new ArrayList<>();
    }

    public static final class Receipt {
        public Integer Id;
        public String Url;
        @Hidden public byte[] bytes;
        @Hidden public String contentType;
    }

    public static final class BarcodeCard {
        public Integer OrderCouponID;
        public String Barcode;
        public int ScanStatus;
        public int Type;
    }

    public static final class Location {
        public Double Latitude, Longitude;
    }

    public static final class OrderProduct {
        public long OrderProductID;
        public long OrderID;
        public Integer Index;
        public long ID;
        public String Name;
        public Double Price;
        public Integer Quantity;
        public Boolean IsPicked;
        public String Instructions;
        public String Status;
        public Integer OrderProductStatus;
        public String CategoryName;
        public Boolean IsFlagged;
        public Integer AgeLimit;
        public int Sequence;
        public Boolean IsMixed, IsLoose;
        public List<Image> Images;
        public Double SpecialPrice;
        public String Currency;
        public List<String> Barcodes;
        public boolean ShowBarcode;
        public boolean IsCatchweight;
        public Integer QuantityLimit;
        public long LowestCategoryID;
        public boolean IsAlcohol;
        public Long SubstitutedProductId;
        public OrderProduct SubstitutedByProduct;
        @Hidden public Double LooseTotalPrice;
        @Hidden public boolean addedByPicker;
    }

    public static final class Order {
        public long OrderID;
        public Long ExternalOrderID;
        public Boolean PaymentCompleted;
        public Integer ProductCount, OverallProductCount, OrderStatus;
        public String EstimatedDeliveryDate, EstimatedDistance, Currency, StoreName, StoreAddress, StoreImage;
        public Double StoreLatitude, StoreLongitude;
        public Boolean ShowBarcode, IncludeBag;
        public String SubstitionPreference, DeliveryInstruction, DeliveryDate, OrderInstruction, DeliveryType, OrderNewPrice;
        public List<Receipt> Receipts = new ArrayList<>();
        public double Adjustment;
        public String SpecialRequest;
        public boolean SpecialRequestIsSeen;
        public int PickingTimePerProduct;
        public int BranchID;
        public String ConsumerName, Phone, DeliveryAddress;
        public Double ConsumerLatitude, ConsumerLongitude;
        public Boolean IsBetta;
        public boolean AllowCall;
        public String FirstName, LastName;
        public Boolean ReceiptBarcodeUploaded;
        public Integer sequence;
        public Boolean SubstitutionPreference, DeliveryPreference;
        public Integer OrderProcessType, BagCount;
        public Boolean ContainsAlcohol, ShowBarcodeCards;
        public List<BarcodeCard> BarcodeCards = new ArrayList<>();
        public String EstimatedDeliveryDuration, EstimatedDelivery, OrderName;
        public Location OrderLocation;
        public List<OrderProduct> OrderProducts = new ArrayList<>();
        @Hidden public List<String> receiptBarcodes = new ArrayList<>();
        @Hidden public boolean adjustmentCorrect;
        @Hidden public String completedAt;
        @Hidden public Boolean completedManually;
        @Hidden public Double completedLatitude, completedLongitude;
        @Hidden public String customerDateOfBirth;
        @Hidden public String atDestinationAt;
        @Hidden public String chatId;
    }

    public static final class Bundle {
        public long BundleID;
        public String PreBundleID, BeAtStore;
        public Boolean IsAccepted;
        public Integer Status;
        public List<Order> Orders = new ArrayList<>();
        public String BundleStatus;
        public Integer StoreID;
        public Double EstimatedComission;
        public String MaxDeliveryDate, EstimatedDuration, BundlePayment, BundlePaymentDesc, PickupPhoneNumber;
        @Hidden public int bundleType = 1;
        @Hidden public int deliveryInHours = 3;
        @Hidden public String declineReason;
        @Hidden public String pickingStartedAt, pickingEndedAt, deliveringAt, completedAt;
    }

    public static final class Prebundle {
        public String OrderIDs, BranchName, StoreImage, Description;
        @Hidden public String PreBundleID;
        @Hidden public boolean requested;
    }

    public static final class TimeLine {
        public String Title, Time;
        public Integer Location;
        @Hidden public long bundleId;
        @Hidden public Long orderId;
    }

    /** The whole of seed.json. */
    static final class Seed {
        String clientId = "YOUR_CLIENT_ID";
        String appId = "YOUR_APP_ID";
        String minAppVersion = "0";
        long accessTokenLifetimeSeconds = 3600;
        long refreshTokenLifetimeSeconds = 30L * 24 * 3600;
        Account account;
        List<ManualReason> manualReasons = new ArrayList<>();
        List<Reason> feedbackReasons = new ArrayList<>();
        Store store;
        Prebundle prebundle;
        Bundle bundle;
    }

    // ---------------------------------------------------------------- state

    public final String clientId;
    /** The app's id, which the version check names as its client_id. */
    public final String appId;
    public String minAppVersion;
    final long accessTokenLifetime, refreshTokenLifetime;
    public final Account account;
    public final List<ManualReason> manualReasons;
    public final List<Reason> feedbackReasons;
    public final Store store;
    public final Prebundle prebundle;
    /** The picker's bundle; an on-demand bundle the picker requests takes its place. */
    public Bundle bundle;
    public final List<Pick> picks = new ArrayList<>();
    public final List<TimeLine> timeline = new ArrayList<>();
    private int nextReceiptId = 1;
    private long nextOrderProductId;

    /** Builds the state from seed.json's text; baseUrl ("https://127.0.0.1:PORT/") prefixes relative image paths. */
    public BackendState(String seedJson, Gson gson, String baseUrl) {
        Seed seed = gson.fromJson(seedJson, Seed.class);
        if (seed.account == null || seed.store == null || seed.bundle == null) {
            throw new IllegalArgumentException("seed.json needs account, store and bundle");
        }
        clientId = seed.clientId;
        appId = seed.appId;
        minAppVersion = seed.minAppVersion;
        accessTokenLifetime = seed.accessTokenLifetimeSeconds;
        refreshTokenLifetime = seed.refreshTokenLifetimeSeconds;
        account = seed.account;
        if (account.user.Email == null) account.user.Email = account.email;
        manualReasons = seed.manualReasons;
        feedbackReasons = seed.feedbackReasons;
        store = seed.store;
        prebundle = seed.prebundle;
        bundle = seed.bundle;
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (ScheduleDay day : account.schedule) day.Date = today.plusDays(day.dayOffset).toString();

        store.Image = absolute(baseUrl, store.Image);
        long imageId = 1;
        for (Product p : store.products) {
            if (p.Currency == null) p.Currency = store.Currency;
            if (p.Images == null) {
                Image img = new Image();
                img.ID = imageId++;
                img.Order = 1;
                img.Thumbnail = baseUrl + "images/product-" + p.ID + "-thumb.png";
                img.Original = baseUrl + "images/product-" + p.ID + ".png";
                p.Images = new ArrayList<>(List.of(img));
            }
            for (Image img : p.Images) {
                img.Thumbnail = absolute(baseUrl, img.Thumbnail);
                img.Original = absolute(baseUrl, img.Original);
            }
        }
        if (prebundle != null) {
            if (prebundle.BranchName == null) prebundle.BranchName = store.Name;
            if (prebundle.StoreImage == null) prebundle.StoreImage = store.Image;
        }

        LocalDateTime now = now();
        bundle.Status = BUNDLE_OFFERED;
        bundle.IsAccepted = false;
        bundle.BundleStatus = bundleStatusText(BUNDLE_OFFERED);
        bundle.StoreID = store.StoreID;
        bundle.PickupPhoneNumber = store.PickupPhoneNumber;
        bundle.MaxDeliveryDate = TIME.format(now.plusHours(bundle.deliveryInHours));
        if (bundle.BeAtStore == null) bundle.BeAtStore = DateTimeFormatter.ofPattern("HH:mm").format(now.plusMinutes(30));
        long maxOrderProductId = 0;
        int seq = 1;
        for (Order o : bundle.Orders) {
            o.OrderStatus = ORDER_NEW;
            o.Currency = store.Currency;
            o.StoreName = store.Name;
            o.StoreAddress = store.Address;
            o.StoreImage = store.Image;
            o.StoreLatitude = store.Latitude;
            o.StoreLongitude = store.Longitude;
            o.BranchID = store.BranchID;
            if (o.ConsumerName == null) o.ConsumerName = (o.FirstName + " " + o.LastName).trim();
            if (o.OrderName == null) o.OrderName = "Order " + o.OrderID;
            if (o.PaymentCompleted == null) o.PaymentCompleted = false;
            if (o.DeliveryType == null) o.DeliveryType = "Delivery";
            if (o.ReceiptBarcodeUploaded == null) o.ReceiptBarcodeUploaded = false;
            if (o.ShowBarcode == null) o.ShowBarcode = true;
            if (o.IsBetta == null) o.IsBetta = false;
            if (o.BagCount == null) o.BagCount = 0;
            o.AllowCall = true;
            o.PickingTimePerProduct = o.PickingTimePerProduct == 0 ? 60 : o.PickingTimePerProduct;
            o.EstimatedDeliveryDate = TIME.format(now.plusHours(bundle.deliveryInHours));
            o.DeliveryDate = o.EstimatedDeliveryDate;
            o.EstimatedDelivery = o.EstimatedDeliveryDate;
            o.EstimatedDeliveryDuration = bundle.EstimatedDuration;
            if (o.ConsumerLatitude != null && o.ConsumerLongitude != null) {
                o.EstimatedDistance = String.format(Locale.US, "%.1f km",
                        distanceKm(store.Latitude, store.Longitude, o.ConsumerLatitude, o.ConsumerLongitude));
                o.OrderLocation = new Location();
                o.OrderLocation.Latitude = o.ConsumerLatitude;
                o.OrderLocation.Longitude = o.ConsumerLongitude;
            }
            o.sequence = seq++;
            int index = 0;
            for (OrderProduct op : o.OrderProducts) {
                op.OrderID = o.OrderID;
                op.Index = index++;
                op.Sequence = index;
                fillFromProduct(op, product(op.ID));
                op.OrderProductStatus = PRODUCT_ACTIVE;
                op.Status = "Active";
                op.IsPicked = false;
                op.IsFlagged = false;
                maxOrderProductId = Math.max(maxOrderProductId, op.OrderProductID);
            }
            recompute(o);
        }
        nextOrderProductId = maxOrderProductId + 1;
        addTimeline(null, "Bundle offered", 0);
    }

    private static String absolute(String baseUrl, String path) {
        if (path == null || !path.startsWith("/")) return path;
        return baseUrl + path.substring(1);
    }

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS);
    }

    static String nowText() {
        return TIME.format(now());
    }

    static String bundleStatusText(int status) {
        switch (status) {
            case BUNDLE_OFFERED: return "Offered";
            case BUNDLE_DECLINED: return "Declined";
            case BUNDLE_ACCEPTED: return "Accepted";
            case BUNDLE_PICKING: return "Picking";
            case BUNDLE_COMPLETED: return "Completed";
            default: return "Unknown";
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private void fillFromProduct(OrderProduct op, Product p) {
        op.ID = p.ID;
        op.Name = p.Name;
        op.Price = Double.parseDouble(p.Price);
        op.Currency = p.Currency;
        op.Barcodes = new ArrayList<>(p.Barcodes);
        op.Images = p.Images;
        op.IsLoose = p.IsLoose;
        op.IsMixed = false;
        op.IsCatchweight = p.IsCatchweight;
        op.IsAlcohol = p.IsAlcohol;
        op.AgeLimit = p.AgeLimit;
        op.QuantityLimit = p.QuantityLimit;
        op.LowestCategoryID = p.CategoryID;
        op.CategoryName = categoryName(p.CategoryID);
        op.ShowBarcode = true;
    }

    private String categoryName(long id) {
        for (CategoryTree t : store.categories) {
            if (t.ID == id) return t.Name;
            for (Category c : t.Category) if (c.ID == id) return c.Name;
        }
        return null;
    }

    /** Recomputes an order's counts and total after any change to its lines. */
    void recompute(Order o) {
        int lines = 0, items = 0;
        double total = 0;
        for (OrderProduct op : o.OrderProducts) {
            OrderProduct counted = op;
            if (op.OrderProductStatus != null && op.OrderProductStatus == PRODUCT_REMOVED) continue;
            if (op.OrderProductStatus != null && op.OrderProductStatus == PRODUCT_SUBSTITUTED) {
                counted = op.SubstitutedByProduct;
                if (counted == null) continue;
            }
            lines++;
            int q = counted.Quantity == null ? 0 : counted.Quantity;
            items += q;
            total += lineTotal(counted);
        }
        o.ProductCount = lines;
        o.OverallProductCount = items;
        o.OrderNewPrice = String.format(Locale.US, "%.2f", total + o.Adjustment);
    }

    private static double lineTotal(OrderProduct op) {
        if (op.LooseTotalPrice != null) return op.LooseTotalPrice;
        double unit = op.SpecialPrice != null ? op.SpecialPrice : (op.Price == null ? 0 : op.Price);
        return unit * (op.Quantity == null ? 0 : op.Quantity);
    }

    void addTimeline(Long orderId, String title, int location) {
        TimeLine t = new TimeLine();
        t.Title = title;
        t.Time = nowText();
        t.Location = location;
        t.bundleId = bundle.BundleID;
        t.orderId = orderId;
        timeline.add(t);
    }

    // ---------------------------------------------------------------- lookups

    public Product product(long id) {
        for (Product p : store.products) if (p.ID == id) return p;
        throw new Failure(404, "Product " + id + " not found");
    }

    public Bundle bundle(long id) {
        if (bundle.BundleID != id) throw new Failure(404, "Bundle " + id + " not found");
        return bundle;
    }

    public Order order(long id) {
        for (Order o : bundle.Orders) if (o.OrderID == id) return o;
        throw new Failure(404, "Order " + id + " not found");
    }

    /** An order line by its OrderProductID, also finding a substitute nested under the line it replaced. */
    public OrderProduct orderProduct(long orderProductId) {
        for (Order o : bundle.Orders) {
            for (OrderProduct op : o.OrderProducts) {
                if (op.OrderProductID == orderProductId) return op;
                if (op.SubstitutedByProduct != null && op.SubstitutedByProduct.OrderProductID == orderProductId) {
                    return op.SubstitutedByProduct;
                }
            }
        }
        throw new Failure(404, "Order product " + orderProductId + " not found");
    }

    /** A line of an order named either by its OrderProductID or by its product's ID. */
    OrderProduct lineOf(Order o, long id) {
        for (OrderProduct op : o.OrderProducts) if (op.OrderProductID == id) return op;
        for (OrderProduct op : o.OrderProducts) {
            if (op.ID == id && (op.OrderProductStatus == null || op.OrderProductStatus == PRODUCT_ACTIVE)) return op;
        }
        for (OrderProduct op : o.OrderProducts) if (op.ID == id) return op;
        throw new Failure(404, "Product " + id + " is not in order " + o.OrderID);
    }

    Order orderOf(OrderProduct op) {
        return order(op.OrderID);
    }

    public Account accountByEmail(String email) {
        if (email != null && !account.deleted && account.email.equalsIgnoreCase(email.trim())) return account;
        return null;
    }

    public Account accountById(int id) {
        return !account.deleted && account.user.ID == id ? account : null;
    }

    /** The bundle the picker currently has (offered or in progress), or null. */
    public Bundle activeBundle() {
        int s = bundle.Status;
        return s == BUNDLE_DECLINED || s == BUNDLE_COMPLETED ? null : bundle;
    }

    public Prebundle nextPrebundle() {
        return prebundle != null && !prebundle.requested ? prebundle : null;
    }

    public Payscale newPayscale() {
        return account.payscaleSeen ? null : account.payscale;
    }

    // ---------------------------------------------------------------- bundle flow

    private void requireStatus(Bundle b, int min, int max, String action) {
        int s = b.Status;
        if (s < min || s > max || s == BUNDLE_DECLINED) {
            throw new Failure(400, "Cannot " + action + ": bundle " + b.BundleID + " is " + b.BundleStatus);
        }
    }

    private void setBundleStatus(Bundle b, int status) {
        b.Status = status;
        b.BundleStatus = bundleStatusText(status);
    }

    private void setOrdersStatus(Bundle b, int status) {
        for (Order o : b.Orders) {
            if (o.OrderStatus != ORDER_DELIVERED && o.OrderStatus != ORDER_DECLINED) o.OrderStatus = status;
        }
    }

    public void acceptBundle(long bundleId) {
        Bundle b = bundle(bundleId);
        if (b.Status == BUNDLE_ACCEPTED) return;
        if (b.Status != BUNDLE_OFFERED) throw new Failure(400, "Bundle " + bundleId + " can no longer be accepted (" + b.BundleStatus + ")");
        b.IsAccepted = true;
        setBundleStatus(b, BUNDLE_ACCEPTED);
        setOrdersStatus(b, ORDER_ACCEPTED);
        addTimeline(null, "Bundle accepted", 0);
    }

    public void declineBundle(long bundleId, String reason) {
        Bundle b = bundle(bundleId);
        if (b.Status == BUNDLE_DECLINED) return;
        requireStatus(b, BUNDLE_OFFERED, BUNDLE_ACCEPTED, "decline");
        b.IsAccepted = false;
        b.declineReason = reason;
        setBundleStatus(b, BUNDLE_DECLINED);
        for (Order o : b.Orders) o.OrderStatus = ORDER_DECLINED;
        addTimeline(null, "Bundle declined: " + reason, 0);
    }

    public void atStore(long bundleId) {
        Bundle b = bundle(bundleId);
        requireStatus(b, BUNDLE_ACCEPTED, BUNDLE_PICKING, "arrive at the store");
        b.BeAtStore = nowText();
        addTimeline(null, "Arrived at store", 1);
    }

    public void startPicking(long bundleId) {
        Bundle b = bundle(bundleId);
        if (b.Status == BUNDLE_PICKING) return;
        requireStatus(b, BUNDLE_ACCEPTED, BUNDLE_ACCEPTED, "start picking");
        setBundleStatus(b, BUNDLE_PICKING);
        setOrdersStatus(b, ORDER_PICKING);
        b.pickingStartedAt = nowText();
        addTimeline(null, "Picking started", 1);
    }

    public void endPicking(long bundleId) {
        Bundle b = bundle(bundleId);
        requireStatus(b, BUNDLE_PICKING, BUNDLE_PICKING, "end picking");
        if (b.deliveringAt != null) throw new Failure(400, "Cannot end picking: bundle " + b.BundleID + " is being delivered");
        setOrdersStatus(b, ORDER_PICKED);
        b.pickingEndedAt = nowText();
        addTimeline(null, "Picking ended", 1);
    }

    /** Orders the undelivered orders by nearest neighbour from the store and starts delivery. */
    public List<Long> deliverBundle(long bundleId) {
        Bundle b = bundle(bundleId);
        requireStatus(b, BUNDLE_PICKING, BUNDLE_PICKING, "deliver");
        List<Order> left = new ArrayList<>();
        for (Order o : b.Orders) if (o.OrderStatus != ORDER_DELIVERED && o.OrderStatus != ORDER_DECLINED) left.add(o);
        List<Long> sequence = new ArrayList<>();
        double lat = store.Latitude, lon = store.Longitude;
        int seq = 1;
        while (!left.isEmpty()) {
            Order best = null;
            double bestKm = Double.MAX_VALUE;
            for (Order o : left) {
                double km = o.ConsumerLatitude == null || o.ConsumerLongitude == null ? 1e9
                        : distanceKm(lat, lon, o.ConsumerLatitude, o.ConsumerLongitude);
                if (km < bestKm) {
                    bestKm = km;
                    best = o;
                }
            }
            left.remove(best);
            best.sequence = seq++;
            if (best.OrderStatus < ORDER_ON_THE_WAY) best.OrderStatus = ORDER_ON_THE_WAY;
            sequence.add(best.OrderID);
            if (best.ConsumerLatitude != null && best.ConsumerLongitude != null) {
                lat = best.ConsumerLatitude;
                lon = best.ConsumerLongitude;
            }
        }
        if (b.pickingEndedAt == null) b.pickingEndedAt = nowText();
        b.deliveringAt = nowText();
        addTimeline(null, "Delivery started", 1);
        return sequence;
    }

    public void atDestination(long orderId) {
        Order o = order(orderId);
        if (o.OrderStatus == ORDER_DELIVERED || o.OrderStatus == ORDER_DECLINED || bundle.Status < BUNDLE_PICKING) {
            throw new Failure(400, "Order " + orderId + " is not on its way");
        }
        o.OrderStatus = ORDER_AT_DESTINATION;
        o.atDestinationAt = nowText();
        addTimeline(orderId, "Arrived at " + o.DeliveryAddress, 2);
    }

    public void completeOrder(long orderId, boolean manual, double longitude, double latitude, String dateOfBirth) {
        Order o = order(orderId);
        if (o.OrderStatus == ORDER_DELIVERED) return;
        if (o.OrderStatus == ORDER_DECLINED || bundle.Status < BUNDLE_PICKING) {
            throw new Failure(400, "Order " + orderId + " cannot be completed before picking");
        }
        // The app asks for the customer's date of birth on process type 2 orders only; on the others
        // the picker checks the age in person, and a date sent anyway is still checked.
        if (Boolean.TRUE.equals(o.ContainsAlcohol) && (dateOfBirth != null || Integer.valueOf(2).equals(o.OrderProcessType))) {
            LocalDate dob = parseDate(dateOfBirth);
            if (dob == null) throw new Failure(400, "The customer's date of birth is required for orders with alcohol");
            if (dob.plusYears(18).isAfter(LocalDate.now(ZoneOffset.UTC))) {
                throw new Failure(400, "The customer must be 18 or older to receive this order");
            }
            o.customerDateOfBirth = dob.toString();
        }
        o.OrderStatus = ORDER_DELIVERED;
        o.PaymentCompleted = true;
        o.completedAt = nowText();
        o.completedManually = manual;
        o.completedLatitude = latitude;
        o.completedLongitude = longitude;
        addTimeline(orderId, "Order delivered", 2);
        boolean all = true;
        for (Order other : bundle.Orders) if (other.OrderStatus != ORDER_DELIVERED && other.OrderStatus != ORDER_DECLINED) all = false;
        if (all) {
            setBundleStatus(bundle, BUNDLE_COMPLETED);
            bundle.completedAt = nowText();
            addTimeline(null, "Bundle completed", 2);
        }
    }

    static LocalDate parseDate(String text) {
        if (text == null || text.isBlank()) return null;
        String t = text.trim();
        if (t.length() >= 10 && t.charAt(4) == '-') t = t.substring(0, 10);
        for (String p : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy", "dd.MM.yyyy", "MM/dd/yyyy"}) {
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p));
            } catch (DateTimeParseException ignored) {
                // next pattern
            }
        }
        return null;
    }

    public String requestBundle(String preBundleId) {
        // An on-demand bundle, asked for by the pre-bundle id it was handed out with, becomes the picker's.
        for (Bundle b : onDemandBundles) {
            if (!preBundleId.equals(b.PreBundleID)) continue;
            if (activeBundle() != null) throw new Failure(400, "The picker already has bundle " + bundle.BundleID);
            onDemandBundles.remove(b);
            bundle = b;
            acceptBundle(b.BundleID);
            return "Bundle " + preBundleId + " requested";
        }
        if (prebundle == null || !prebundle.PreBundleID.equals(preBundleId)) {
            throw new Failure(404, "Pre-bundle " + preBundleId + " not found");
        }
        if (prebundle.requested) throw new Failure(400, "Pre-bundle " + preBundleId + " was already requested");
        prebundle.requested = true;
        return "Bundle " + preBundleId + " requested";
    }

    // ---------------------------------------------------------------- picking

    private void requirePicking(Order o) {
        if (bundle.Status < BUNDLE_ACCEPTED || bundle.Status == BUNDLE_DECLINED || bundle.Status == BUNDLE_COMPLETED) {
            throw new Failure(400, "Bundle " + bundle.BundleID + " is not being picked (" + bundle.BundleStatus + ")");
        }
        if (o.OrderStatus == ORDER_DELIVERED || o.OrderStatus == ORDER_DECLINED) {
            throw new Failure(400, "Order " + o.OrderID + " is closed");
        }
    }

    public void pick(long orderProductId, String barcodeNote, String barcode, Integer manualReasonId, Integer pickMethod) {
        OrderProduct op = orderProduct(orderProductId);
        requirePicking(orderOf(op));
        if (op.OrderProductStatus != null && op.OrderProductStatus == PRODUCT_REMOVED) {
            throw new Failure(400, "Order product " + orderProductId + " was removed");
        }
        if (manualReasonId != null) {
            ManualReason reason = null;
            for (ManualReason r : manualReasons) if (r.ID == manualReasonId) reason = r;
            if (reason == null) throw new Failure(400, "Unknown manual pick reason " + manualReasonId);
            if (reason.InputReason && (barcodeNote == null || barcodeNote.isBlank())) {
                throw new Failure(400, "A note is required for reason " + reason.Name);
            }
        } else if (barcode != null && !barcode.isBlank()) {
            String code = barcode.trim();
            // A catch-weight line takes a label whose first seven digits are a barcode's (the rest carry the weight
            // or price), as the app's product scan does.
            boolean weighed = op.IsCatchweight && code.length() > 6 && op.Barcodes != null
                    && op.Barcodes.stream().anyMatch(b -> b.startsWith(code.substring(0, 7)));
            if (!weighed && (op.Barcodes == null || !op.Barcodes.contains(code))) {
                throw new Failure(400, "Barcode " + barcode + " does not match " + op.Name);
            }
        }
        op.IsPicked = true;
        Pick p = new Pick();
        p.OrderProductID = orderProductId;
        p.Barcode = barcode;
        p.BarcodeNote = barcodeNote;
        p.ManualPickReasonID = manualReasonId;
        p.PickMethod = pickMethod;
        p.at = nowText();
        picks.add(p);
    }

    public void flag(long orderProductId) {
        OrderProduct op = orderProduct(orderProductId);
        requirePicking(orderOf(op));
        op.IsFlagged = true;
    }

    public void remove(long orderId, long productId) {
        Order o = order(orderId);
        requirePicking(o);
        OrderProduct op = lineOf(o, productId);
        op.OrderProductStatus = PRODUCT_REMOVED;
        op.Status = "Removed";
        op.IsPicked = false;
        recompute(o);
    }

    private OrderProduct newLine(Order o, Product p, int quantity) {
        if (quantity <= 0) throw new Failure(400, "Quantity must be at least 1");
        if (p.QuantityLimit != null && quantity > p.QuantityLimit) {
            throw new Failure(400, "At most " + p.QuantityLimit + " of " + p.Name + " may be ordered");
        }
        OrderProduct op = new OrderProduct();
        op.OrderProductID = nextOrderProductId++;
        op.OrderID = o.OrderID;
        fillFromProduct(op, p);
        op.Quantity = quantity;
        op.OrderProductStatus = PRODUCT_ACTIVE;
        op.Status = "Active";
        op.IsPicked = true;
        op.IsFlagged = false;
        return op;
    }

    private static void checkScannedBarcode(Product p, String barcode) {
        if (barcode != null && !barcode.isBlank() && !p.Barcodes.contains(barcode.trim())) {
            throw new Failure(400, "Barcode " + barcode + " does not match " + p.Name);
        }
    }

    public OrderProduct addProduct(long orderId, long productId, int branchId, int quantity, String barcode, Integer pickMethod) {
        Order o = order(orderId);
        requirePicking(o);
        if (branchId != store.BranchID && branchId != store.StoreID) throw new Failure(404, "Branch " + branchId + " not found");
        Product p = product(productId);
        checkScannedBarcode(p, barcode);
        OrderProduct op = newLine(o, p, quantity);
        op.addedByPicker = true;
        op.Status = "Added";
        op.Index = o.OrderProducts.size();
        op.Sequence = o.OrderProducts.size() + 1;
        o.OrderProducts.add(op);
        recompute(o);
        return op;
    }

    public OrderProduct substitute(long orderId, long newProductId, long oldProductId, int newQuantity, String barcode, Integer pickMethod) {
        Order o = order(orderId);
        requirePicking(o);
        OrderProduct old = lineOf(o, oldProductId);
        if (old.OrderProductStatus != null && old.OrderProductStatus == PRODUCT_REMOVED) {
            throw new Failure(400, "Order product " + old.OrderProductID + " was removed");
        }
        if (Boolean.FALSE.equals(o.SubstitutionPreference)) {
            throw new Failure(400, "The customer does not accept substitutions");
        }
        Product p = product(newProductId);
        if (p.ID == old.ID) throw new Failure(400, "A product cannot substitute itself");
        checkScannedBarcode(p, barcode);
        OrderProduct sub = newLine(o, p, newQuantity);
        sub.SubstitutedProductId = old.ID;
        sub.Index = old.Index;
        sub.Sequence = old.Sequence;
        sub.Status = "Substitute";
        old.OrderProductStatus = PRODUCT_SUBSTITUTED;
        old.Status = "Substituted";
        old.IsPicked = false;
        old.SubstitutedByProduct = sub;
        recompute(o);
        return sub;
    }

    public OrderProduct edit(int quantity, long productId, long orderId, Double price, boolean special, Double looseTotalPrice) {
        Order o = order(orderId);
        requirePicking(o);
        OrderProduct op = lineOf(o, productId);
        if (op.OrderProductStatus != null && op.OrderProductStatus == PRODUCT_SUBSTITUTED && op.SubstitutedByProduct != null
                && op.ID != productId) {
            op = op.SubstitutedByProduct;
        }
        if (quantity < 0) throw new Failure(400, "Quantity cannot be negative");
        if (op.QuantityLimit != null && quantity > op.QuantityLimit) {
            throw new Failure(400, "At most " + op.QuantityLimit + " of " + op.Name + " may be ordered");
        }
        if (price != null && price < 0) throw new Failure(400, "Price cannot be negative");
        if (looseTotalPrice != null && looseTotalPrice < 0) throw new Failure(400, "Price cannot be negative");
        op.Quantity = quantity;
        if (price != null) {
            if (special) op.SpecialPrice = price;
            else {
                op.Price = price;
                op.SpecialPrice = null;
            }
        }
        op.LooseTotalPrice = looseTotalPrice;
        recompute(o);
        return op;
    }

    public void changeBarcodeScanStatus(long orderId, Integer couponId, String barcode, int type, int scanStatus) {
        Order o = order(orderId);
        for (BarcodeCard card : o.BarcodeCards) {
            boolean match = couponId != null ? couponId.equals(card.OrderCouponID) : card.Barcode.equals(barcode);
            if (match) {
                card.ScanStatus = scanStatus;
                return;
            }
        }
        throw new Failure(404, "Barcode card " + (couponId != null ? couponId : barcode) + " not found in order " + orderId);
    }

    public void seenSpecialRequest(long orderId, boolean seen) {
        order(orderId).SpecialRequestIsSeen = seen;
    }

    // ---------------------------------------------------------------- receipts and bags

    public void addBags(long orderId, int count) {
        if (count < 0) throw new Failure(400, "Bag count cannot be negative");
        order(orderId).BagCount = count;
    }

    public void addAdjustment(long orderId, double adjustment, boolean correct) {
        Order o = order(orderId);
        o.Adjustment = adjustment;
        o.adjustmentCorrect = correct;
        recompute(o);
    }

    public Receipt addReceiptImage(long orderId, byte[] bytes, String contentType, String baseUrl) {
        Order o = order(orderId);
        if (bytes == null || bytes.length == 0) throw new Failure(400, "The receipt image is empty");
        Receipt r = new Receipt();
        r.Id = nextReceiptId++;
        r.Url = baseUrl + "receipts/" + r.Id + ".jpg";
        r.bytes = bytes;
        r.contentType = contentType == null ? "image/jpeg" : contentType;
        o.Receipts.add(r);
        return r;
    }

    public Receipt receipt(int id) {
        for (Order o : bundle.Orders) for (Receipt r : o.Receipts) if (r.Id == id) return r;
        return null;
    }

    public void deleteReceiptImage(Long orderId, Integer id, String url) {
        List<Order> orders = orderId != null ? List.of(order(orderId)) : bundle.Orders;
        for (Order o : orders) {
            for (Receipt r : o.Receipts) {
                if ((id != null && id.equals(r.Id)) || (id == null && url != null && url.equals(r.Url))) {
                    o.Receipts.remove(r);
                    return;
                }
            }
        }
        throw new Failure(404, "Receipt image " + (id != null ? id : url) + " not found");
    }

    public void addReceiptBarcode(long orderId, String barcode) {
        if (barcode == null || barcode.isBlank()) throw new Failure(400, "Barcode is required");
        Order o = order(orderId);
        o.receiptBarcodes.add(barcode.trim());
        o.ReceiptBarcodeUploaded = true;
    }

    // ---------------------------------------------------------------- store

    public List<Product> productsOfCategory(Long categoryId) {
        List<Product> out = new ArrayList<>();
        for (Product p : store.products) {
            if (categoryId == null || p.CategoryID == categoryId || parentOf(p.CategoryID) == categoryId) out.add(p);
        }
        return out;
    }

    private long parentOf(long categoryId) {
        for (CategoryTree t : store.categories) for (Category c : t.Category) if (c.ID == categoryId) return t.ID;
        return -1;
    }

    public List<Product> search(String text, boolean scanned) {
        List<Product> out = new ArrayList<>();
        if (text == null || text.isBlank()) return out;
        String q = text.trim().toLowerCase(Locale.ROOT);
        for (Product p : store.products) {
            boolean byBarcode = p.Barcodes.contains(text.trim());
            boolean byName = p.Name.toLowerCase(Locale.ROOT).contains(q) || (p.Number != null && p.Number.equalsIgnoreCase(q));
            if (scanned ? byBarcode : (byName || byBarcode)) out.add(p);
        }
        return out;
    }

    public void checkBranch(long branchId) {
        if (branchId != store.BranchID && branchId != store.StoreID) throw new Failure(404, "Branch " + branchId + " not found");
    }

    // ---------------------------------------------------------------- account

    public void editUser(String first, String last, String email, Boolean ownVehicle, Boolean autoSubmit) {
        User u = account.user;
        if (email != null && !email.isBlank()) {
            if (!email.contains("@")) throw new Failure(400, "Email address is not valid");
            account.email = email.trim();
            u.Email = account.email;
        }
        if (first != null) {
            if (first.isBlank()) throw new Failure(400, "First name cannot be empty");
            u.FirstName = first.trim();
        }
        if (last != null) {
            if (last.isBlank()) throw new Failure(400, "Last name cannot be empty");
            u.LastName = last.trim();
        }
        if (ownVehicle != null) u.HaveOwnVehicle = ownVehicle;
        if (autoSubmit != null) u.AutoSubmitInvoice = autoSubmit;
    }

    public void changeBankInfo(String iban, String bic, String password) {
        if (password != null && !password.equals(account.password)) throw new Failure(400, "The password is not correct");
        String clean = iban == null ? "" : iban.replace(" ", "").toUpperCase(Locale.ROOT);
        if (!validIban(clean)) throw new Failure(400, "IBAN is not valid");
        if (bic != null && !bic.isBlank() && !bic.trim().matches("[A-Za-z]{6}[A-Za-z0-9]{2}([A-Za-z0-9]{3})?")) {
            throw new Failure(400, "BIC is not valid");
        }
        account.user.IBAN = clean;
        account.user.BIC = bic == null || bic.isBlank() ? null : bic.trim().toUpperCase(Locale.ROOT);
    }

    /** The ISO 13616 mod-97 check. */
    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}")) return false;
        String moved = iban.substring(4) + iban.substring(0, 4);
        int mod = 0;
        for (char c : moved.toCharArray()) {
            int v = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
            mod = (v > 9 ? mod * 100 + v : mod * 10 + v) % 97;
        }
        return mod == 1;
    }

    public void updateCard(String lastDigits, String cvv, String expiry) {
        if (lastDigits == null || !lastDigits.matches("[0-9]{4}")) throw new Failure(400, "LastDigits must be 4 digits");
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) throw new Failure(400, "Cvv must be 3 or 4 digits");
        if (expiry == null || !expiry.matches("(0[1-9]|1[0-2])/[0-9]{4}")) throw new Failure(400, "ExpiryDate must be MM/yyyy");
        // A card is valid through the last day of its expiry month.
        LocalDate end = LocalDate.of(Integer.parseInt(expiry.substring(3)), Integer.parseInt(expiry.substring(0, 2)), 1).plusMonths(1);
        if (!LocalDate.now(ZoneOffset.UTC).isBefore(end)) throw new Failure(400, "The card has expired");
        Card c = new Card();
        c.LastDigits = lastDigits;
        c.Cvv = cvv;
        c.ExpiryDate = expiry;
        account.card = c;
        if (account.user.DrariLixID == null) account.user.DrariLixID = "DLX-" + lastDigits;
    }

    /** Starts a password reset: returns the generated code (tests read it back through the stand-in). */
    public String forgotPassword(String username, String code, long expiresAt) {
        Account a = accountByEmail(username);
        if (a == null) throw new Failure(404, "No picker with that email address");
        a.resetCode = code;
        a.resetCodeExpiresAt = expiresAt;
        return code;
    }

    public Account resetPassword(String username, String password, String code) {
        Account a = accountByEmail(username);
        if (a == null) throw new Failure(404, "No picker with that email address");
        if (a.resetCode == null || code == null || !a.resetCode.equals(code.trim())
                || a.resetCodeExpiresAt < System.currentTimeMillis() / 1000) {
            throw new Failure(400, "The reset code is not valid");
        }
        if (password == null || password.length() < 6) throw new Failure(400, "The password must have at least 6 characters");
        a.password = password;
        a.resetCode = null;
        return a;
    }

    public void registerDevice(Device d) {
        if (d.DeviceID == null || d.DeviceID.isBlank()) throw new Failure(400, "DeviceID is required");
        account.devices.removeIf(x -> x.DeviceID.equals(d.DeviceID));
        account.devices.add(d);
    }

    // ---------------------------------------------------------------- invoices

    public Invoice invoice(int id) {
        for (Invoice i : account.invoices) if (i.Id == id) return i;
        throw new Failure(404, "Invoice " + id + " not found");
    }

    public void editInvoice(int id, String description, String amount) {
        Invoice i = invoice(id);
        if (i.Status == 2) throw new Failure(400, "Invoice " + id + " was already sent");
        int value;
        try {
            value = (int) Math.round(Double.parseDouble(amount.trim().replace(',', '.')));
        } catch (RuntimeException e) {
            throw new Failure(400, "Amount is not a number");
        }
        if (value < 0) throw new Failure(400, "Amount cannot be negative");
        if (i.additionalCharge == null) i.additionalCharge = new AdditionalCharge();
        i.additionalCharge.Description = description;
        i.additionalCharge.Amount = value;
    }

    public void sendInvoice(int id) {
        Invoice i = invoice(id);
        if (i.Status == 2) throw new Failure(400, "Invoice " + id + " was already sent");
        i.Status = 2;
        i.StatusText = "Sent";
        i.sentAt = nowText();
    }

    // ---------------------------------------------------------------- reports

    /** Commission earned for one delivered order: the bundle's commission shared over its orders. */
    double commission(Order o) {
        double total = bundle.EstimatedComission == null ? 0 : bundle.EstimatedComission;
        return total / Math.max(1, bundle.Orders.size());
    }

    /** Orders delivered within a range: null/"all", "today", "week", "month", or a yyyy-MM-dd day. */
    public List<Order> deliveredIn(String range) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate from, to = today;
        String r = range == null ? "all" : range.trim().toLowerCase(Locale.ROOT);
        switch (r) {
            case "all": case "": from = LocalDate.MIN; break;
            case "today": from = today; break;
            case "week": from = today.minusDays(6); break;
            case "month": from = today.minusDays(29); break;
            default:
                LocalDate d = parseDate(r);
                if (d == null) throw new Failure(400, "Unknown range " + range);
                from = d;
                to = d;
        }
        List<Order> out = new ArrayList<>();
        for (Order o : bundle.Orders) {
            if (o.completedAt == null) continue;
            LocalDate day = LocalDate.parse(o.completedAt.substring(0, 10));
            if (!day.isBefore(from) && !day.isAfter(to)) out.add(o);
        }
        return out;
    }

    /** Delivered orders grouped by day, newest first. */
    public Map<String, List<Order>> deliveredByDay(String range) {
        Map<String, List<Order>> byDay = new TreeMap<>(Collections.reverseOrder());
        for (Order o : deliveredIn(range)) byDay.computeIfAbsent(o.completedAt.substring(0, 10), k -> new ArrayList<>()).add(o);
        return byDay;
    }

    public Map<String, Integer> pickCounts(String range) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        int picked = 0, substituted = 0, removed = 0, total = 0;
        for (Order o : deliveredIn(range)) {
            for (OrderProduct op : o.OrderProducts) {
                total++;
                int s = op.OrderProductStatus == null ? PRODUCT_ACTIVE : op.OrderProductStatus;
                if (s == PRODUCT_SUBSTITUTED) substituted++;
                else if (s == PRODUCT_REMOVED) removed++;
                else if (Boolean.TRUE.equals(op.IsPicked)) picked++;
            }
        }
        counts.put("orders", deliveredIn(range).size());
        counts.put("lines", total);
        counts.put("picked", picked);
        counts.put("substituted", substituted);
        counts.put("removed", removed);
        return counts;
    }

    /** Claims for the Twilio tokens. */
    JsonObject twilioClaims(String grant) {
        // Twilio access tokens carry the API key SID in iss, the account SID in sub, and the
        // identity and grants inside a grants object. These claims differ: iss is fixed, sub is
        // built from the picker's user ID, and identity and a single grant string sit at the top
        // level.
        JsonObject claims = new JsonObject();
        long now = System.currentTimeMillis() / 1000;
        claims.addProperty("iss", "stand-in");
        claims.addProperty("sub", "picker-" + account.user.ID);
        claims.addProperty("identity", String.valueOf(account.user.ID));
        claims.addProperty("grant", grant);
        claims.addProperty("nbf", now);
        claims.addProperty("exp", now + 3600);
        return claims;
    }

    /** One message of an order's chat (the conversation of the order's chatId); Index counts from 0. */
    public static final class ChatMessage {
        public long Index;
        public String Author, Body, DateCreated;
    }

    /** The chats' messages by conversation id, oldest first. */
    public final Map<String, List<ChatMessage>> chats = new LinkedHashMap<>();

    /** The order whose conversation id is sid. */
    public Order conversation(String sid) {
        for (Order o : bundle.Orders) if (sid.equals(o.chatId)) return o;
        throw new Failure(404, "Conversation " + sid + " not found");
    }

    /** The messages of conversation sid: the last count with an index below before (all when before is null). */
    public List<ChatMessage> chatMessages(String sid, Long before, int count) {
        conversation(sid);
        List<ChatMessage> out = new ArrayList<>();
        for (ChatMessage m : chats.getOrDefault(sid, List.of())) if (before == null || m.Index < before) out.add(m);
        return new ArrayList<>(out.subList(Math.max(0, out.size() - count), out.size()));
    }

    public ChatMessage addChatMessage(String sid, String author, String body) {
        conversation(sid);
        if (body == null || body.isBlank()) throw new Failure(400, "Body is required");
        List<ChatMessage> messages = chats.computeIfAbsent(sid, k -> new ArrayList<>());
        ChatMessage m = new ChatMessage();
        m.Index = messages.size();
        m.Author = author;
        m.Body = body;
        m.DateCreated = nowText() + "Z";
        messages.add(m);
        return m;
    }

    /** Bundles offered on demand to a picker without a bundle (none in the seed). */
    public final List<Bundle> onDemandBundles = new ArrayList<>();
}
