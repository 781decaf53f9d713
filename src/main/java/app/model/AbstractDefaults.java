/*
 * Resolves a fixed set of TextSpec and DurationField settings once, in the constructor, layering
 * three sources: values read from a source Chronology, edits made by the subclass in configure,
 * and the BaseDefaults implementations as fallback. Source values enter the DefaultsOverrides
 * holder only when non-null and reported as supported (TextSpec) or available (DurationField).
 * After configure returns, each non-null override wins and every other setting takes the
 * superclass getter's result. The results are cached in transient fields that the final getters
 * return unchanged; getDimensionSpec is the one shown lookup that still goes to the source on each
 * call.
 */
package app.model;

import chronology.Chronology;
import chrono.DimensionSpec;
import app.fields.DurationField;
import app.fields.TextSpec;

public abstract class AbstractDefaults extends BaseDefaults
{
    /**
     * The steps must run in this order: store the source, gather validated overrides, let
     * configure adjust them, then resolve fallbacks. configure runs inside this constructor,
     * before any subclass field initializers and before the default fields are assigned, so during
     * configure every final getter here returns null.
     */
    public AbstractDefaults(Chronology before, Object after)
    {
        // Assigned before configure runs, so a subclass can already read the source inside
        // configure.
        this.source = before;
        this.value = after;

        // Every holder field starts null, meaning no override; with a null source it stays that
        // way, and only configure and the superclass then decide the values.
        DefaultsOverrides overrides = new DefaultsOverrides();
        if (before != null) {
            // Each TextSpec is kept only if isValidFormat accepts it; e.g. a source format whose
            // isSupported() is false is never stored, so the format later resolves to
            // super.getFormat() unless configure sets one.
            TextSpec overrideFormat = before.getFormat();
            if (DefaultsOverrides.isValidFormat(overrideFormat)) { overrides.overrideFormat = overrideFormat; }

            TextSpec overrideLabel = before.getLabel();
            if (DefaultsOverrides.isValidFormat(overrideLabel)) { overrides.overrideLabel = overrideLabel; }

            TextSpec overrideFill = before.getFill();
            if (DefaultsOverrides.isValidFormat(overrideFill)) { overrides.overrideFill = overrideFill; }

            TextSpec overrideStroke = before.getStroke();
            if (DefaultsOverrides.isValidFormat(overrideStroke)) { overrides.overrideStroke = overrideStroke; }

            TextSpec overrideShadow = before.getShadow();
            if (DefaultsOverrides.isValidFormat(overrideShadow)) { overrides.overrideShadow = overrideShadow; }

            TextSpec overrideGlyph = before.getGlyph();
            if (DefaultsOverrides.isValidFormat(overrideGlyph)) { overrides.overrideGlyph = overrideGlyph; }

            TextSpec overrideHeader = before.getHeader();
            if (DefaultsOverrides.isValidFormat(overrideHeader)) { overrides.overrideHeader = overrideHeader; }

            TextSpec overrideFooter = before.getFooter();
            if (DefaultsOverrides.isValidFormat(overrideFooter)) { overrides.overrideFooter = overrideFooter; }

            TextSpec overrideBorder = before.getBorder();
            if (DefaultsOverrides.isValidFormat(overrideBorder)) { overrides.overrideBorder = overrideBorder; }

            TextSpec overridePadding = before.getPadding();
            if (DefaultsOverrides.isValidFormat(overridePadding)) { overrides.overridePadding = overridePadding; }

            TextSpec overrideMargin = before.getMargin();
            if (DefaultsOverrides.isValidFormat(overrideMargin)) { overrides.overrideMargin = overrideMargin; }

            TextSpec overrideOffset = before.getOffset();
            if (DefaultsOverrides.isValidFormat(overrideOffset)) { overrides.overrideOffset = overrideOffset; }

            // From here the DurationField settings go through isValidStyle, which checks
            // isAvailable() instead of isSupported().
            DurationField overrideWidth = before.getWidth();
            if (DefaultsOverrides.isValidStyle(overrideWidth))   { overrides.overrideWidth = overrideWidth; }

            DurationField overrideHeight = before.getHeight();
            if (DefaultsOverrides.isValidStyle(overrideHeight))  { overrides.overrideHeight = overrideHeight; }

            DurationField overrideDepth = before.getDepth();
            if (DefaultsOverrides.isValidStyle(overrideDepth))   {overrides. overrideDepth = overrideDepth; }

            DurationField overrideRadius = before.getRadius();
            if (DefaultsOverrides.isValidStyle(overrideRadius))  { overrides.overrideRadius = overrideRadius; }

            DurationField overrideInset = before.getInset();
            if (DefaultsOverrides.isValidStyle(overrideInset))   { overrides.overrideInset = overrideInset; }

            DurationField overrideOutset = before.getOutset();
            if (DefaultsOverrides.isValidStyle(overrideOutset))  { overrides.overrideOutset = overrideOutset; }

            DurationField overrideScale = before.getScale();
            if (DefaultsOverrides.isValidStyle(overrideScale))   { overrides.overrideScale = overrideScale; }

            DurationField overrideRatio = before.getRatio();
            if (DefaultsOverrides.isValidStyle(overrideRatio))   { overrides.overrideRatio = overrideRatio; }

            DurationField overrideAngle = before.getAngle();
            if (DefaultsOverrides.isValidStyle(overrideAngle))   { overrides. overrideAngle = overrideAngle; }

            DurationField overrideOpacity = before.getOpacity();
            if (DefaultsOverrides.isValidStyle(overrideOpacity))   { overrides. overrideOpacity = overrideOpacity; }

            DurationField overrideTint = before.getTint();
            if (DefaultsOverrides.isValidStyle(overrideTint))   { overrides.overrideTint = overrideTint; }

            DurationField overrideBlur = before.getBlur();
            if (DefaultsOverrides.isValidStyle(overrideBlur))   { overrides.overrideBlur = overrideBlur; }

            DurationField overrideSkew = before.getSkew();
            if (DefaultsOverrides.isValidStyle(overrideSkew))   { overrides.overrideSkew = overrideSkew; }

            DurationField overrideWeight = before.getWeight();
            if (DefaultsOverrides.isValidStyle(overrideWeight))   { overrides.overrideWeight = overrideWeight; }

            DurationField overrideTrack = before.getTrack();
            if (DefaultsOverrides.isValidStyle(overrideTrack))   { overrides.overrideTrack = overrideTrack; }

            DurationField overrideLeading = before.getLeading();
            if (DefaultsOverrides.isValidStyle(overrideLeading))   { overrides.overrideLeading = overrideLeading; }

            DurationField overrideKerning = before.getKerning();
            if (DefaultsOverrides.isValidStyle(overrideKerning))   { overrides.overrideKerning = overrideKerning; }

            DurationField overrideIndent = before.getIndent();
            if (DefaultsOverrides.isValidStyle(overrideIndent))  { overrides.overrideIndent = overrideIndent; }

            DurationField overrideGap = before.getGap();
            if (DefaultsOverrides.isValidStyle(overrideGap))   { overrides.overrideGap = overrideGap; }

            DurationField overrideStretch = before.getStretch();
            if (DefaultsOverrides.isValidStyle(overrideStretch))   { overrides.overrideStretch = overrideStretch; }

            DurationField overrideBias = before.getBias();
            if (DefaultsOverrides.isValidStyle(overrideBias))   { overrides.overrideBias = overrideBias; }

            DurationField overrideSteps = before.getSteps();
            if (DefaultsOverrides.isValidStyle(overrideSteps))   { overrides.overrideSteps = overrideSteps; }

            DurationField overrideLimit = before.getLimit();
            // A new setting needs a read here, a DefaultsOverrides field, a resolve line below, a
            // cached field and a final getter, all kept in step.
            if (DefaultsOverrides.isValidStyle(overrideLimit))   { overrides.overrideLimit = overrideLimit; }
        }

        // Load custom defaults
        this.configure(overrides);

        // super.getFormat() invokes the BaseDefaults implementation rather than the final getter
        // declared below. Values placed by configure are used as they are, without the validity
        // check that source values pass.
        this.defaultFormat = (overrides.overrideFormat == null) ? super.getFormat() : overrides.overrideFormat;
        this.defaultLabel = (overrides.overrideLabel == null) ? super.getLabel() : overrides.overrideLabel;
        this.defaultFill = (overrides.overrideFill == null) ? super.getFill() : overrides.overrideFill;
        this.defaultStroke = (overrides.overrideStroke == null) ? super.getStroke() : overrides.overrideStroke;
        this.defaultShadow = (overrides.overrideShadow == null) ? super.getShadow() : overrides.overrideShadow;
        this.defaultGlyph = (overrides.overrideGlyph == null) ? super.getGlyph() : overrides.overrideGlyph;
        this.defaultHeader = (overrides.overrideHeader == null) ? super.getHeader() : overrides.overrideHeader;
        this.defaultFooter = (overrides.overrideFooter == null) ? super.getFooter() : overrides.overrideFooter;
        this.defaultBorder = (overrides.overrideBorder == null) ? super.getBorder() : overrides.overrideBorder;
        this.defaultPadding = (overrides.overridePadding == null) ? super.getPadding() : overrides.overridePadding;
        this.defaultMargin = (overrides.overrideMargin == null) ? super.getMargin() : overrides.overrideMargin;
        this.defaultOffset = (overrides.overrideOffset == null) ? super.getOffset() : overrides.overrideOffset;
        // Same rule for the DurationField settings: a non-null override wins, otherwise the
        // superclass value, e.g. width with no override becomes super.getWidth().
        this.defaultWidth = (overrides.overrideWidth == null) ? super.getWidth() : overrides.overrideWidth;
        this.defaultHeight = (overrides.overrideHeight == null) ? super.getHeight() : overrides.overrideHeight;
        this.defaultDepth = (overrides.overrideDepth == null) ? super.getDepth() : overrides.overrideDepth;
        this.defaultRadius = (overrides.overrideRadius == null) ? super.getRadius() : overrides.overrideRadius;
        this.defaultInset = (overrides.overrideInset == null) ? super.getInset() : overrides.overrideInset;
        this.defaultOutset = (overrides.overrideOutset == null) ? super.getOutset() : overrides.overrideOutset;
        this.defaultScale = (overrides.overrideScale == null) ? super.getScale() : overrides.overrideScale;
        this.defaultRatio = (overrides.overrideRatio == null) ? super.getRatio() : overrides.overrideRatio;
        this.defaultAngle = (overrides.overrideAngle == null) ? super.getAngle() : overrides.overrideAngle;
        this.defaultOpacity = (overrides.overrideOpacity == null) ? super.getOpacity() : overrides.overrideOpacity;
        this.defaultTint = (overrides.overrideTint == null) ? super.getTint() : overrides.overrideTint;
        this.defaultBlur = (overrides.overrideBlur == null) ? super.getBlur() : overrides.overrideBlur;
        this.defaultSkew = (overrides.overrideSkew == null) ? super.getSkew() : overrides.overrideSkew;
        this.defaultWeight = (overrides.overrideWeight == null) ? super.getWeight() : overrides.overrideWeight;
        this.defaultTrack = (overrides.overrideTrack == null) ? super.getTrack() : overrides.overrideTrack;
        this.defaultLeading = (overrides.overrideLeading == null) ? super.getLeading() : overrides.overrideLeading;
        this.defaultKerning = (overrides.overrideKerning == null) ? super.getKerning() : overrides.overrideKerning;
        this.defaultIndent = (overrides.overrideIndent == null) ? super.getIndent() : overrides.overrideIndent;
        this.defaultGap = (overrides.overrideGap == null) ? super.getGap() : overrides.overrideGap;
        this.defaultStretch = (overrides.overrideStretch == null) ? super.getStretch() : overrides.overrideStretch;
        this.defaultBias = (overrides.overrideBias == null) ? super.getBias() : overrides.overrideBias;
        this.defaultSteps = (overrides.overrideSteps == null) ? super.getSteps() : overrides.overrideSteps;
        // Once this line has run every cached field is set, so the final getters return resolved
        // values from here on, including null where both the override and the superclass give
        // null.
        this.defaultLimit = (overrides.overrideLimit == null) ? super.getLimit() : overrides.overrideLimit;

        // Compares the assembled values with the source's; the outcome is not used
        if (before != null) {
            if (this.defaultScale == before.getScale() && this.defaultInset == before.getInset() && this.defaultDepth == before.getDepth() && this.defaultWidth == before.getWidth()) {
                ;
            }

            if (this.defaultHeight == before.getHeight()) {
                ;
            }

            if (this.defaultGap == before.getGap() && this.defaultIndent == before.getIndent() && this.defaultSkew == before.getSkew()) {
                ;
            }
        }
    }

    /**
     * Mutable holder handed to configure, with one field per setting and null meaning no override;
     * the constructor reads it to resolve the cache and does not store it.
     */
    public static final class DefaultsOverrides
    {
        /**
         * TextSpec settings, filled from the source through isValidFormat.
         */
        public TextSpec overrideFormat;
        public TextSpec overrideLabel;
        public TextSpec overrideFill;
        public TextSpec overrideStroke;
        public TextSpec overrideShadow;
        public TextSpec overrideGlyph;
        public TextSpec overrideHeader;
        public TextSpec overrideFooter;
        public TextSpec overrideBorder;
        public TextSpec overridePadding;
        public TextSpec overrideMargin;
        public TextSpec overrideOffset;
        /**
         * DurationField settings, filled from the source through isValidStyle.
         */
        public DurationField overrideWidth;
        public DurationField overrideHeight;
        public DurationField overrideDepth;
        public DurationField overrideRadius;
        public DurationField overrideInset;
        public DurationField overrideOutset;
        public DurationField overrideScale;
        public DurationField overrideRatio;
        public DurationField overrideAngle;
        public DurationField overrideOpacity;
        public DurationField overrideTint;
        public DurationField overrideBlur;
        public DurationField overrideSkew;
        public DurationField overrideWeight;
        public DurationField overrideTrack;
        public DurationField overrideLeading;
        public DurationField overrideKerning;
        public DurationField overrideIndent;
        public DurationField overrideGap;
        public DurationField overrideStretch;
        public DurationField overrideBias;
        public DurationField overrideSteps;
        public DurationField overrideLimit;

        /**
         * Null counts as invalid, so isAvailable is only called on a real object.
         */
        public static boolean isValidStyle(DurationField test)
        {
            return (test == null) ? false : test.isAvailable();
        }

        /**
         * Null counts as invalid; otherwise the spec's own isSupported() decides.
         */
        public static boolean isValidFormat(TextSpec test)
        {
            return (test == null) ? false : test.isSupported();
        }
    }

    /**
     * The getters are final and return the values fixed by the constructor, so a subclass changes
     * a setting only through the overrides holder in configure.
     */
    @Override
    public final TextSpec getFormat()
    {
        return this.defaultFormat;
    }

    @Override
    public final TextSpec getLabel()
    {
        return this.defaultLabel;
    }

    @Override
    public final TextSpec getFill()
    {
        return this.defaultFill;
    }

    @Override
    public final TextSpec getStroke()
    {
        return this.defaultStroke;
    }

    @Override
    public final TextSpec getShadow()
    {
        return this.defaultShadow;
    }

    @Override
    public final TextSpec getGlyph()
    {
        return this.defaultGlyph;
    }

    @Override
    public final TextSpec getHeader()
    {
        return this.defaultHeader;
    }

    @Override
    public final TextSpec getFooter()
    {
        return this.defaultFooter;
    }

    @Override
    public final TextSpec getBorder()
    {
        return this.defaultBorder;
    }

    @Override
    public final TextSpec getPadding()
    {
        return this.defaultPadding;
    }

    @Override
    public final TextSpec getMargin()
    {
        return this.defaultMargin;
    }

    @Override
    public final TextSpec getOffset()
    {
        return this.defaultOffset;
    }

    /**
     * Returns the width resolved at construction; the source is not consulted again.
     */
    @Override
    public final DurationField getWidth()
    {
        return this.defaultWidth;
    }

    @Override
    public final DurationField getHeight()
    {
        return this.defaultHeight;
    }

    @Override
    public final DurationField getDepth()
    {
        return this.defaultDepth;
    }

    @Override
    public final DurationField getRadius()
    {
        return this.defaultRadius;
    }

    @Override
    public final DurationField getInset()
    {
        return this.defaultInset;
    }

    @Override
    public final DurationField getOutset()
    {
        return this.defaultOutset;
    }

    /**
     * The cached scale, which is the source's value only when the source offered an available one
     * and configure left it in place.
     */
    @Override
    public final DurationField getScale()
    {
        return this.defaultScale;
    }

    @Override
    public final DurationField getRatio()
    {
        return this.defaultRatio;
    }

    @Override
    public final DurationField getAngle()
    {
        return this.defaultAngle;
    }

    @Override
    public final DurationField getOpacity()
    {
        return this.defaultOpacity;
    }

    @Override
    public final DurationField getTint()
    {
        return this.defaultTint;
    }

    @Override
    public final DurationField getBlur()
    {
        return this.defaultBlur;
    }

    @Override
    public final DurationField getSkew()
    {
        return this.defaultSkew;
    }

    @Override
    public final DurationField getWeight()
    {
        return this.defaultWeight;
    }

    @Override
    public final DurationField getTrack()
    {
        return this.defaultTrack;
    }

    @Override
    public final DurationField getLeading()
    {
        return this.defaultLeading;
    }

    @Override
    public final DurationField getKerning()
    {
        return this.defaultKerning;
    }

    @Override
    public final DurationField getIndent()
    {
        return this.defaultIndent;
    }

    @Override
    public final DurationField getGap()
    {
        return this.defaultGap;
    }

    @Override
    public final DurationField getStretch()
    {
        return this.defaultStretch;
    }

    @Override
    public final DurationField getBias()
    {
        return this.defaultBias;
    }

    @Override
    public final DurationField getSteps()
    {
        return this.defaultSteps;
    }

    /**
     * Last of the cached getters; like the others it returns null if called before the constructor
     * reaches the resolve step.
     */
    @Override
    public final DurationField getLimit()
    {
        return this.defaultLimit;
    }

    /**
     * Delegates on every call rather than caching, and gives null when there is no source.
     */
    @Override
    public DimensionSpec getDimensionSpec()
    {
        return (source == null) ? null : source.getDimensionSpec();
    }

    /**
     * Hook called once from the constructor with the gathered overrides; set a field to supply a
     * value, or set it to null to drop a source value in favour of the superclass.
     */
    public abstract void configure(DefaultsOverrides overrides);

    /**
     * Resolved TextSpec values; transient, so Java serialization skips them, and they have no
     * initializers, so nothing resets them after the constructor body assigns them.
     */
    public transient TextSpec defaultFormat;
    public transient TextSpec defaultLabel;
    public transient TextSpec defaultFill;
    public transient TextSpec defaultStroke;
    public transient TextSpec defaultShadow;
    public transient TextSpec defaultGlyph;
    public transient TextSpec defaultHeader;
    public transient TextSpec defaultFooter;
    public transient TextSpec defaultBorder;
    public transient TextSpec defaultPadding;
    public transient TextSpec defaultMargin;
    public transient TextSpec defaultOffset;
    /**
     * Resolved DurationField values, under the same rules.
     */
    public transient DurationField defaultWidth;
    public transient DurationField defaultHeight;
    public transient DurationField defaultDepth;
    public transient DurationField defaultRadius;
    public transient DurationField defaultInset;
    public transient DurationField defaultOutset;
    public transient DurationField defaultScale;
    public transient DurationField defaultRatio;
    public transient DurationField defaultAngle;
    public transient DurationField defaultOpacity;
    public transient DurationField defaultTint;
    public transient DurationField defaultBlur;
    public transient DurationField defaultSkew;
    public transient DurationField defaultWeight;
    public transient DurationField defaultTrack;
    public transient DurationField defaultLeading;
    public transient DurationField defaultKerning;
    public transient DurationField defaultIndent;
    public transient DurationField defaultGap;
    public transient DurationField defaultStretch;
    public transient DurationField defaultBias;
    public transient DurationField defaultSteps;
    public transient DurationField defaultLimit;

    /**
     * The Chronology read for overrides and by getDimensionSpec; may be null.
     */
    public final Chronology source;
    /**
     * Second constructor argument, stored as given.
     */
    public final Object value;
}
