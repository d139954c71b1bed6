#!/usr/bin/env python3
"""Stand-in for the app's backend (its game server, with its sign-in and ad-reward checks), which
can't be had here. Python's standard library alone; state in memory; listens on 127.0.0.1.
Usage: python3 stubs/api_server.py [port]   (default 8080)"""
import collections, json, random, sys, time, uuid
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, quote

REWARD, LIMIT = 100, 10
CONFIG = {"ad_id": "stub-app", "ad_splash_id": "splash", "ad_banner_id": "banner", "ad_interstitial_id": "interstitial",
          "ad_reward_video_id": "reward-video", "service_email": "service@localhost", "notice": "", "eStatus": "0"}
VERSION = {"version_name": "1.0.0", "version_code": 1, "download_url": "http://localhost/app.apk", "update_content": "First release"}
RULES = "Watch a reward video to earn %d coins, up to %d videos a day." % (REWARD, LIMIT)
user = {"uid": "1", "email": "player@localhost", "nickname": "player", "avatar": "", "token": uuid.uuid4().hex, "level_name": "Lv1",
        "money": 0, "score": "0", "invite_code": "INVITE1", "share_img": "", "createtime": str(int(time.time()))}
captchas, checked, watched = {}, set(), collections.Counter()


class Refused(Exception):
    pass


def today():
    return time.strftime("%Y-%m-%d")


def captcha(form):
    cid, code = uuid.uuid4().hex, "%04d" % random.randrange(10000)
    captchas[cid] = code
    svg = '<svg xmlns="http://www.w3.org/2000/svg" width="80" height="30"><text x="16" y="21">%s</text></svg>' % code
    return {"id": cid, "image": "data:image/svg+xml," + quote(svg)}


def send_code(form):
    if not form.get("mobile"):
        raise Refused("mobile is empty")
    if captchas.pop(form.get("code_rand"), None) != form.get("code", ""):
        raise Refused("wrong captcha")
    return "code sent to " + form["mobile"]


def behavior(form):
    print("device exception: level %s: %s" % (form.get("level"), form.get("title")), flush=True)
    if not form.get("title"):
        raise Refused("title is empty")


def check_order(form):
    custom_data = form.get("custom_data")
    if not custom_data:
        raise Refused("custom_data is empty")
    if custom_data in checked:
        return {"rewardVerify": False, "errorMsg": "already checked"}
    checked.add(custom_data)
    watched[today()] += 1
    user["money"] += REWARD
    return {"transId": uuid.uuid4().hex, "adPlatformName": "stub", "rewardVerify": True,
            "rewardAmount": str(REWARD), "createAt": int(time.time() * 1000)}


GET = {"/api/auction/version/app": lambda form: CONFIG, "/captcha": captcha, "/api/gogame/user/getInfo": lambda form: user,
       "/api/auction/version/update": lambda form: VERSION, "/api/gogame/home/game_text": lambda form: RULES,
       "/api/gogame/advert/info": lambda form: {"watch_count": watched[today()], "watch_limit": LIMIT, "reward_coin": str(REWARD)}}
POST = {"/api/wanlshop/sms/send": send_code, "/api/gogame/user/behavior": behavior, "/api/gogame/advert/check_order": check_order}


class Handler(BaseHTTPRequestHandler):
    def answer(self, routes, form):
        route = routes.get(self.path.split("?")[0])
        if not route:
            return self.send_error(404)
        try:
            body = {"code": 1, "msg": "ok", "data": route(form)}
        except Refused as e:
            body = {"code": 0, "msg": str(e), "data": None}
        raw = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        self.answer(GET, {})

    def do_POST(self):
        body = self.rfile.read(int(self.headers.get("Content-Length", 0))).decode()
        self.answer(POST, {k: v[0] for k, v in parse_qs(body).items()})


HTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler).serve_forever()
