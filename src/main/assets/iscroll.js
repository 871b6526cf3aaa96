/* iScroll as the match-analysis pages use it: new iScroll(element or id, options) with refresh,
   scrollTo and destroy. The element scrolls natively. */
(function (window) {
    function iScroll(el, options) {
        this.wrapper = typeof el === 'string' ? document.getElementById(el) : el;
        this.options = options || {};
        this.wrapper.style.overflow = this.options.hScroll === false ? 'hidden auto' : 'auto';
        this.wrapper.style.webkitOverflowScrolling = 'touch';
    }
    iScroll.prototype.refresh = function () {};
    iScroll.prototype.scrollTo = function (x, y) {
        this.wrapper.scrollLeft = -x || 0;
        this.wrapper.scrollTop = -y || 0;
    };
    iScroll.prototype.destroy = function () {
        this.wrapper.style.overflow = '';
    };
    window.iScroll = iScroll;
})(window);
