// Trend chart of a 3-digit lottery, drawn from the stand-in server's draw list.
// ?z1: each position's digit per draw (直选); ?f3 / ?f6: the draws that are group-3 / group-6.
function trendChart(lotteryId) {
  var mode = (location.search || '?z1').substring(1);
  var url = '../../../../aspnet/Handler.ashx?action=602&params=' + encodeURIComponent('{"LotteryID":' + lotteryId + '}');
  var xhr = new XMLHttpRequest();
  xhr.open('GET', url);
  xhr.onload = function () {
    var draws = JSON.parse(xhr.responseText).data || [];
    var rows = ['<tr><th>期号</th><th>开奖号码</th>' + (mode === 'z1' ? '<th>百位</th><th>十位</th><th>个位</th>' : '<th>形态</th>') + '</tr>'];
    draws.forEach(function (draw) {
      var n = draw.WinNumber.split(/[ ,]+/);
      var kinds = {}; n.forEach(function (d) { kinds[d] = 1; });
      var type = Object.keys(kinds).length === 2 ? 'f3' : Object.keys(kinds).length === 3 ? 'f6' : 'bz';
      if (mode !== 'z1' && type !== mode) return;
      rows.push('<tr><td>' + draw.Name + '</td><td>' + n.join(' ') + '</td>' +
        (mode === 'z1' ? '<td>' + n[0] + '</td><td>' + n[1] + '</td><td>' + n[2] + '</td>' : '<td>' + (type === 'f3' ? '组三' : '组六') + '</td>') + '</tr>');
    });
    document.getElementById('chart').innerHTML = rows.join('');
  };
  xhr.send();
}
